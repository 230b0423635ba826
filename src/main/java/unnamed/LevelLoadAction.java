package unnamed;

final class LevelLoadAction
implements Task {
    private ItemShop screen;
    private final int index;
    private final int offset;

    LevelLoadAction(ItemShop screen, int index, int offset) {
        this.screen = screen;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void execute() {
        try {
            int amount;
            if ((amount = Integer.parseInt(GameState.accel.textField.getText())) < 0) {
                GameState.showMessage(Texts.get(""));
                return;
            }
            if (amount > (0xbe ^ 0xc6)) {
                GameState.showMessage(Texts.get(""));
                return;
            }
            Item item = (Item) this.screen.panel.items.elementAt(this.index);
            item.quantity += amount;
            GameState.sharedState.channel.gold -= this.offset;
            GameState.refresh();
            this.screen.panel.inputState = 0x49 ^ 0x49;
            this.screen.panel.rebuild();
            // grid cells are 18 pixels wide and high
            Session.showItem(this.screen.panel, item.getId(), this.screen.panel.selected % this.screen.panel.columns * (0x4c ^ 0x5e), this.screen.panel.selected / this.screen.panel.columns * (0x91 ^ 0x83));
        }
        catch (Exception e) {
            GameState.showMessage(Texts.get(""));
        }
    }
}

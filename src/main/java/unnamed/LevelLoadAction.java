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
            if ((amount = Integer.parseInt(GameContext.inputDialog.field.getText())) < 0) {
                GameContext.showMessage(Texts.get(""));
                return;
            }
            if (amount > (0xbe ^ 0xc6)) {
                GameContext.showMessage(Texts.get(""));
                return;
            }
            Item item = (Item) this.screen.panel.items.elementAt(this.index);
            item.quantity += amount;
            GameContext.state.channel.gold -= this.offset;
            GameContext.refresh();
            this.screen.panel.inputState = 0x49 ^ 0x49;
            this.screen.panel.rebuild();
            // grid cells are 18 pixels wide and high
            Session.showItem(this.screen.panel, item.getId(), this.screen.panel.selected % this.screen.panel.columns * (0x4c ^ 0x5e), this.screen.panel.selected / this.screen.panel.columns * (0x91 ^ 0x83));
        }
        catch (Exception e) {
            GameContext.showMessage(Texts.get(""));
        }
    }
}

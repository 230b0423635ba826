/*
 * Adds a typed quantity to one panel item, charges a fixed gold cost, then rebuilds the panel and
 * shows the item at its grid cell.
 */
package unnamed;

final class LevelLoadAction
implements Task {
    private TileMoveAction screen;
    private final int index;
    private final int offset;

    LevelLoadAction(TileMoveAction screen, int index, int offset) {
        this.screen = screen;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public final void execute() {
        try {
            int amount;
            // Accepted amounts run from 0 to 120; non-numeric text throws and reaches the catch
            // below, which shows the same message.
            if ((amount = Integer.parseInt(GameState.accel.textField.getText())) < 0) {
                GameContext.showMessage(Texts.get(""));
                return;
            }
            if (amount > (0xbe ^ 0xc6)) {
                GameContext.showMessage(Texts.get(""));
                return;
            }
            Item2 item = (Item2) this.screen.panel.items.elementAt(this.index);
            item.amount += amount;
            // The gold charged is the constructor's offset, whatever amount was entered.
            GameState.sharedState.channel.gold -= this.offset;
            GameState.refresh();
            this.screen.panel.inputState = 0x49 ^ 0x49;
            // After the rebuild the item is shown at its cursor cell; with cursor2 7 and 4 columns
            // that is x 54, y 18.
            this.screen.panel.rebuild();
            // grid cells are 18 pixels wide and high
            Constants.showItem(this.screen.panel, item.itemId, this.screen.panel.cursor2 % this.screen.panel.columns * (0x4c ^ 0x5e), this.screen.panel.cursor2 / this.screen.panel.columns * (0x91 ^ 0x83));
        }
        catch (Exception e) {
            GameContext.showMessage(Texts.get(""));
        }
    }
}

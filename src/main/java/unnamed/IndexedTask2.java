/*
 * Reads an amount from the text field. If the amount fits the free room of the indexed
 * PlayerSprite table entry, it sends the index and the amount and then refreshes the game state.
 */
package unnamed;

final class IndexedTask2 implements Action {
    private final int index;

    IndexedTask2(StartScreen screen, int index) {
        this.index = index;
    }

    @Override
    public final void execute() {
        // Non-numeric text makes parseInt throw, and the catch ends the call with nothing sent.
        try {
            int amount;
            // Only 1 through capacity minus count passes; with capacity 10 and count 7, amounts 1
            // to 3 are sent.
            if ((amount = Integer.parseInt(GameState.accel.textField.getText())) <= 0
                    || amount > PlayerSprite.table[this.index].capacity
                    - PlayerSprite.table[this.index].count) {
                return;
            }

            PacketWriter.getInstance().send((short)this.index, 0x57 ^ 0x56, amount);
            GameState.refresh();
        } catch (Exception e) {
        }

    }
}

/*
 * Action that applies a number typed into GameState.accel.textField to an item slot through
 * Constants.useItem and then records it in WorkerThread.mode.
 */
package unnamed;

final class RemoteValueTask implements Action {
    private Constants handler;

    private final Item2 key;

    private final short slot;

    RemoteValueTask(Constants handler,
            Item2 key, short slot) {
        this.handler = handler;
        this.key = key;
        this.slot = slot;
    }

    @Override
    public final void perform() {
        try {
            // read the entered number and apply it
            String label_text = GameState.accel.textField
                    .getText();
            // A matching text leaves both the item and the mode unchanged.
            if (label_text.equals(StringDecoder.decode("")))
                return;
            int value = Integer.parseInt(label_text);
            if (value < 0)
                return;
            handler.useItem(key, slot, value, (0x8c ^ 0x8d) != 0);
            WorkerThread.mode = value;
        } catch (Exception ex) {
            GameState.showMessage(StringDecoder.decode(""));
        }
    }
}

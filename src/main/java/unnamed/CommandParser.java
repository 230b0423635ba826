/*
 * Reads an amount typed into the login screen's left pane. It looks up the selected item from a
 * MenuModel bucket and either shows a refusal message or asks for confirmation, passing an
 * ItemSender that holds the item and the amount.
 */
package unnamed;

import java.util.Vector;

final class CommandParser implements Action {
    private HandlerRegistrationTask task;

    CommandParser(HandlerRegistrationTask commandIn) {
        this.task = commandIn;
    }

    public final void execute() {
        try {
            String text;
            // Non-numeric or empty text makes parseInt throw, which ends in the error message
            // below.
            int amount = Integer.parseInt(text = GameState.loginScreen.leftPane.getText());
            GameState.clearMessage();
            // Only negative amounts are rejected; zero passes.
            if (amount < 0) {
                GameState.showMessage(StringDecoder.decryptString(""));
            } else {
                int index = MenuModel.bucketIndex(task.dispatcher);
                Vector vector = (Vector) MenuModel.buckets.elementAt(index);
                Item2 item = (Item2) vector.elementAt(task.dispatcher.index);
                // Refuses when the flag in slot 9 is set or the item has a positive expireMinutes.
                if (Item2.isFlagSet(item.getEntry().slots[9]) || item.expireMinutes > (0x46 ^ 0x46)) {
                    GameState.showMessage(StringDecoder.decryptString(""));
                } else {
                    String sending = new StringBuffer(StringDecoder.decryptString("")).append(amount).append(StringDecoder.decryptString("")).toString();
                    GameState.notify(sending, new ItemSender(this, item, amount));
                }
            }
        } catch (Exception ex) {
            GameState.clearMessage();
            GameState.showMessage(StringDecoder.decryptString(""));
        }
    }
}

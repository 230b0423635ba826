/*
 * Handles numeric input from a dialog. It parses the shared text field and checks the number
 * against the channel maximum, then either sends it or shows a message.
 */
package unnamed;

final class StoredValueTask implements DialogAction {
    private Constants session;

    StoredValueTask(Constants session) {
        this.session = session;
    }

    @Override
    public final void execute() {
        String s = GameState.accel.textField.getText();
        // Text equal to this decoded constant ends the action without sending anything or closing
        // the dialog.
        if (s.equals(StringDecoder.decryptString(""))) {
            return;
        }

        try {
            int i = Integer.parseInt(s);
            // Values above the channel's limit are rejected with a message instead of being sent
            if (i > GameState.sharedState.channel.maxValue) {
                GameContext.showMessage(StringDecoder.decryptString("") +
                        GameState.sharedState.channel.maxValue + StringDecoder.decryptString(""));
            } else {
                PacketWriter.getInstance().sendByteAndShort(this.session.cursor2, i);
                GameState.closeDialog();
            }
        } catch (Exception e) {
            // Any parse failure, such as non-digit text or a number beyond int range, shows a
            // message and leaves the dialog open.
            GameState.showMessage(StringDecoder.decryptString(""));
        }
    }
}

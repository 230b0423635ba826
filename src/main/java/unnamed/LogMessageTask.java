/*
 * Shows a message that joins the stored text with the accel dialog's text field contents.
 */
package unnamed;

final class LogMessageTask implements Action {

    private final String message;

    LogMessageTask(MessageHandler menucanvas, String message) {
        this.message = message;
    }

    public final void execute() {
        // The text field is read when this runs, not at construction, so it holds whatever was
        // entered by then.
        String msg = new StringBuffer(StringDecoder.decode("")).append(message)
                .append(StringDecoder.decode(""))
                .append(GameState.accel.textField.getText())
                .append(StringDecoder.decode(""))
                .toString();
        GameState.showMessage(msg);
    }
}

/*
 * Parses the input field as a long; a positive value sets both poll delays and shows a decoded
 * prefix followed by the value, and any other outcome shows one decoded error notice.
 */
package unnamed;

// The number typed in StartupTask5's input box: the milliseconds the panel's pollers (PollingThread, and NetThread
// through PollingWorker3) wait between two passes.
final class ScoreSubmitTask implements Action {
    @Override
    public final void perform() {
        try {
            long value = Long.parseLong(GameState.accel.textField.getText());
            // Example: "250" sets both delays to 250 and returns; "0", "-5" or "abc" leave them
            // unchanged and fall through to the error notice.
            if (value > 0) {
                PollingThread.pollInterval = value;
                PollingWorker3.delayMs = value;
                GameState.showMessage(StringDecoder.decryptString("") + value);
                return;
            }
        } catch (Exception e) {
        }
        GameState.showMessage(StringDecoder.decryptString(""));
    }
}

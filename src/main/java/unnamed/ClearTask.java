/*
 * Task that empties three PollingThread status fields first and then passes a new PollingThread,
 * built on the stored canvas, to GameState.notify.
 */
package unnamed;

public class ClearTask implements Task {
    final MenuCanvas2 canvas;

    ClearTask(MenuCanvas2 canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.errorMessage = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");
        GameState.notify(
                StringDecoder.decryptString(""),
                new PollingThread(canvas));
    }
}

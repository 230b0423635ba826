/*
 * On execute, resets PollingThread's three shared static strings, then passes a label and a new
 * PollingThread for the target canvas to GameContext.notify.
 */
package unnamed;

public class ResetAction4 implements Action {

    final MenuCanvas2 target;

    ResetAction4(MenuCanvas2 target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.errorMessage = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");
        GameContext.notify(StringDecoder.decryptString(""), new PollingThread(this.target));
    }
}

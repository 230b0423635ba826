/*
 * On perform, overwrites PollingThread's three static texts with decoded strings, then passes a
 * decoded notice and a new PollingThread bound to the host canvas to GameState.notify.
 */
package unnamed;

// A row of MenuBuilder10, as its neighbour StartupAction and ResetAction4/ResetAction7: sets the poller's texts and
// offers to start it.
public class ResetAction5 implements Action {
    final MenuCanvas2 host;

    ResetAction5(MenuCanvas2 host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.errorMessage = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");
        GameState.notify(StringDecoder.decryptString(""), new PollingThread(this.host));
    }
}

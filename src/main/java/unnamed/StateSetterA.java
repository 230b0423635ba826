package unnamed;

// A row of the panel's Listener menu, as its neighbours ResetAction4 and ResetAction7: sets the poller's texts and
// offers to start it.
public class StateSetterA implements Action {
    final MenuCanvas2 menu;

    StateSetterA(MenuCanvas2 menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.statusMessage = StringDecoder.decryptString("");
        PollingThread.errorMessage = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");
        GameState.notify(StringDecoder.decryptString(""), new PollingThread(this.menu));
    }
}

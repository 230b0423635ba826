/*
 * Hands a new PollingThread built for the owning menu to GameState.notify, along with a message.
 */
package unnamed;

public class ScreenOpener implements Action {

    ScreenOpener(MenuCanvas2 menu1) {
        this.owner = menu1;
    }

    @Override
    public final void execute() {
        // Both static fields are reset before the loader is created and passed on.
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");

        PollingThread loader = new PollingThread(owner);
        GameState.notify(StringDecoder.decryptString(""), loader);
    }

    final MenuCanvas2 owner;
}

/*
 * Sets PollingWorker3's shared label and message from decoded strings. It then notifies GameState
 * with another decoded string and a new PollingWorker3 bound to this menu.
 */
package unnamed;

public class ResetCommand2 implements Task {

    final MenuCanvas2 menu;

    ResetCommand2(MenuCanvas2 menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        // The static fields are assigned first, so they already hold their values when the new
        // worker is handed to GameState.
        GameState.notify(StringDecoder.decryptString(""), new PollingWorker3(this.menu));
    }
}

/*
 * When executed, sets four static text fields of PollingThread to decoded strings, then passes
 * another decoded string and a new PollingThread built around the host canvas to GameState.notify.
 */
package unnamed;

public class ClearSettingsCommand
        implements Action {

    final MenuCanvas2 hostCommand;

    ClearSettingsCommand(MenuCanvas2 menucanvas2) {
        hostCommand = menucanvas2;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue = StringDecoder.text("");
        PollingThread.statusMessage = StringDecoder.text("");
        PollingThread.errorMessage = StringDecoder.text("");
        PollingThread.logMessage = StringDecoder.text("");
        GameState.notify(StringDecoder.text(""), new PollingThread(hostCommand));
    }
}

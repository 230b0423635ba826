/*
 * Sets PollingWorker3's static label and message, then shows a notification whose action is a new
 * PollingWorker3 built on the stored settings canvas.
 */
package unnamed;

public class SessionInitializer implements Task {

    final MenuCanvas2 settings;

    SessionInitializer(MenuCanvas2 settings) {
        this.settings = settings;
    }

    @Override
    public final void execute() {
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameContext.notify(StringDecoder.decryptString(""), new PollingWorker3(settings));
    }
}

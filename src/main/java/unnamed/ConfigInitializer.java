/*
 * Task whose perform sets PollingWorker3's static label and message, then passes
 * GameContext.notify a new PollingWorker3 wrapping the delegate.
 */
package unnamed;

public class ConfigInitializer implements Task {

    final MenuCanvas2 delegate;

    ConfigInitializer(MenuCanvas2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void perform() {
        // These are static fields, so the assigned values are shared by every PollingWorker3.
        PollingWorker3.label = StringDecoder.decryptString("");
        PollingWorker3.message = StringDecoder.decryptString("");
        GameContext.notify(StringDecoder.decryptString(""), new PollingWorker3(this.delegate));
    }
}

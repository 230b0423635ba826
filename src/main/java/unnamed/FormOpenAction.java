/*
 * Sets PollingThread's three shared status strings to StringDecoder values, then passes
 * GameContext.notify a StringDecoder key and a new PollingThread bound to this form.
 */
package unnamed;

public class FormOpenAction implements Action {
    final MenuCanvas2 form;

    FormOpenAction(MenuCanvas2 form) {
        this.form = form;
    }

    @Override
    public final void execute() {
        PollingThread.lastValue = StringDecoder.decryptString("");
        PollingThread.errorMessage = StringDecoder.decryptString("");
        PollingThread.logMessage = StringDecoder.decryptString("");
        GameContext.notify(StringDecoder.decryptString(""), new PollingThread(this.form));
    }
}

/*
 * Resets four PollingThread strings, then passes a new PollingThread for the stored canvas to
 * GameState.notify.
 */
package unnamed;

public class StartupAction implements Action {

	final MenuCanvas2 holder;

	StartupAction(MenuCanvas2 canvas2) {
		this.holder = canvas2;
	}

	@Override
	public final void perform() {
		// These strings are set before the thread object is built and handed on.
		PollingThread.lastValue = StringDecoder.decryptString("");
		PollingThread.statusMessage = StringDecoder.decryptString("");
		PollingThread.errorMessage = StringDecoder.decryptString("");
		PollingThread.logMessage = StringDecoder.decryptString("");
		GameState.notify(StringDecoder.decryptString(""), new PollingThread(holder));
	}
}

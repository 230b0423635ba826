/*
 * Action that clears PollingWorker3's shared label and message, then passes GameState.notify a
 * decoded message and a new PollingWorker3 built on the stored screen.
 */
package unnamed;

public class ResetCommand implements Action {
	final MenuCanvas2 screen;

	ResetCommand(MenuCanvas2 screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		PollingWorker3.label = StringDecoder.decode("");
		PollingWorker3.message = StringDecoder.decode("");
		final String message = StringDecoder.decode("");
		final PollingWorker3 provider = new PollingWorker3(screen);
		GameState.notify(message, provider);
	}
}

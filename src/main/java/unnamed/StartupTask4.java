/*
 * Sets PollingWorker3's static label and message, then passes a text and a new PollingWorker3 on
 * the same canvas to GameContext.notify.
 */
package unnamed;

public class StartupTask4 implements Action {

	final MenuCanvas2 canvas;

	StartupTask4(MenuCanvas2 canvas) {
		this.canvas = canvas;
	}

	@Override
	public final void perform() {
		PollingWorker3.label = StringDecoder.decryptString(
				"");
		PollingWorker3.message = StringDecoder.decryptString(
				"");
		GameContext.notify(
				StringDecoder.decryptString(""),
				new PollingWorker3(canvas));
	}
}

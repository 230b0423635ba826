/*
 * When executed, sets PollingWorker3's static label and message from decoded strings, then hands
 * GameState.notify a new PollingWorker3 built on the stored menu.
 */
package unnamed;

public class ClearTextCommand implements Action

{

	@Override
	public final void execute() {
		PollingWorker3.label = StringDecoder.decryptString("");
		PollingWorker3.message = StringDecoder.decryptString("");
		GameState.notify(StringDecoder.decryptString(""),
				new PollingWorker3(menu));
	}

	ClearTextCommand(MenuCanvas2 canvas) {
		menu = canvas;
	}

	final MenuCanvas2 menu;
} // ~ ClearTextCommand

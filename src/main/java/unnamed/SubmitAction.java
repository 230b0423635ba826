/*
 * Action that trims the two input fields' current text and passes it, with the type and fixed
 * text, to the screen's controller. It then shows a message.
 */
package unnamed;

final class SubmitAction implements Action
{
	private GameScreen2 screen;
	private final int type;
	private final String text;
	private final TextInputField first;
	private final TextInputField second;

	SubmitAction(GameScreen2 screen, int type, String text, TextInputField first, TextInputField second) {
		this.screen = screen;
		this.type = type;
		this.text = text;
		this.first = first;
		this.second = second;
	}

	public final void execute() {
		screen.controller.dispatch(type, text, first.getText().trim(), second.getText().trim());
		GameState.showMessage(StringDecoder.decryptString(""));
	}
}

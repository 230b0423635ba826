/*
 * Shows the message on the screen when the value equals the decoded reference string; otherwise it
 * announces with a MidletLink carrying the value and a ValueFallback, and returns.
 */
package unnamed;

final class ValueCheckTask implements Action {
	private GameScreen2 screen;
	private final String value;
	private final String message;

	ValueCheckTask(GameScreen2 screen, String value, String message) {
		this.screen = screen;
		this.value = value;
		this.message = message;
	}

	public final void perform() {
		if (!value.equals(StringDecoder.decryptString(""))) {
			GameState.announce(
					StringDecoder.decryptString(""),
					new MidletLink(this, value),
					new ValueFallback(this));
			return;
		}
		screen.showText(message);
	}
}

/*
 * Action that shows the Lookup text for its id as a message on the screen's target, passing 500.
 */
package unnamed;

final class ImageDrawTask implements Action {

	private GameScreen3 screen;
	private final int id;

	ImageDrawTask(GameScreen3 e, int x) {
	        this.screen = e;
	        this.id = x;
	}

	public final void perform() {
	        GameScreen3.showMessage(this.screen.target, Lookup.textFor(this.id), 500);
	}
}

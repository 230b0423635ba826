/*
 * Prepares the owning model's screen, then opens a MenuCanvas over it with byte argument 0.
 */
package unnamed;

final class LogoutAction
	implements Action {
	
	private GameModel owner;
	
	LogoutAction(GameModel model) {
		owner = model;
	}

	public final void execute() {
		(owner.screen).prepare();
		MenuCanvas.open(owner.screen, (byte) 0);
	}
}

/*
 * Action that forwards perform to notifyPending of the GameScreen2 given when it was built.
 */
package unnamed;

final class NotifyPendingTask implements Action {

	private GameScreen2 screen;

	NotifyPendingTask(GameScreen2 screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		screen.notifyPending();
	}
}

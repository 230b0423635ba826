/*
 * Performing it clears GameState.activeTask, leaving no task active.
 */
package unnamed;

final class ResetTask3 implements Action {
	ResetTask3(GameScreen2 screen) {
	}

	public final void perform() {
		GameState.activeTask = null;
	}
}

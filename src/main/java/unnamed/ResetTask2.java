package unnamed;

final class ResetTask2 implements Action {
	public final void run() {
		// Clearing the active task leaves no task in GameState.activeTask.
		GameState.activeTask = null;
	}
}

/*
 * Action that clears the shared active task by setting GameContext.activeTask to null.
 */
package unnamed;

final class ResetTask2 implements Action {
	public final void perform() {
		GameContext.activeTask = null;
	}
}

/*
 * Drops the active task by setting GameContext.activeTask to null; the Host passed in is not kept.
 */
package unnamed;

final class ClearTaskAction implements Action {

	ClearTaskAction(Host host) {
	}

	@Override
	public final void perform() {
		GameContext.activeTask = null;
	}
}

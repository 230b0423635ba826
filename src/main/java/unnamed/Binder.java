/*
 * Makes the secondary slot the current task, then has that slot create a task from the shared
 * channel, the session reference and its own phase.
 */
package unnamed;

final class Binder implements Action {

	@Override
	public final void perform() {
		GameScreen3.currentTask = GameScreen3.secondarySlot;
		GameScreen3.secondarySlot
			.createTask(
				GameState.sharedState.channel,
				GameState.sharedState.sessionRef,
				GameScreen3.secondarySlot.phase
			);
	}

}

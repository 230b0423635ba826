/*
 * Action that, when performed, makes the slot it was given at construction the current task, then
 * shows its score using the shared channel, session and its phase.
 */
package unnamed;

final class TaskRunner2 implements Action {
	TaskRunner2(ItemSlot scriptPlayer) {
		this.scriptPlayer = scriptPlayer;
	}

	public final void perform() {
		GameScreen3.currentTask = scriptPlayer;
		scriptPlayer.showScore(GameState.sharedState.channel, GameState.sharedState.sessionRef, scriptPlayer.phase);
	}

	private final ItemSlot scriptPlayer;
}

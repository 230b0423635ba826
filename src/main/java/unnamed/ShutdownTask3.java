/*
 * Selects the shared channel's group on the packet writer, sets its deadline flag false, then
 * clears the active task.
 */
package unnamed;

final class ShutdownTask3 implements Action {

	ShutdownTask3(final StartupTask startupTask) {
	}

	public final void perform() {
		PacketWriter.getInstance().selectGroup(GameState.sharedState.channel.groupId);
		GameState.sharedState.channel.deadline = (78 ^ 78) != 0;
		GameContext.activeTask = null;
	}
}

package unnamed;

final class ShutdownTask3 implements Action {

	ShutdownTask3(final StartupTask startupTask) {
	}

	public final void run() {
		GameContext.state.eventSink.selectGroup((int) GameContext.state.channel.groupId);
		GameContext.state.channel.deadline = (78 ^ 78) != 0;
		GameContext.activeTask = null;
	}
}

package unnamed;

// ========================================================
//  Forwards the channel's pending code to the event sink,
//  unblocks the channel and clears the active task.
//  The constructor argument is not used.
// ========================================================
final class StateResetter2 implements Action {

	StateResetter2(StartupTask3 tracker) {
	}

	public final void perform() {
		PacketWriter.getInstance().onEvent((int) GameState.sharedState.channel.pendingCode);
		GameState.sharedState.channel.blocked = (53 ^ 53) != 0;
		GameState.activeTask = null;
	}
}

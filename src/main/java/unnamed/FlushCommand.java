package unnamed;

final class FlushCommand implements Action {
	FlushCommand(MainCanvas m) {
		mc = m;
	}

	public final void execute() {
		GameScreen2.phase = mc.mode;
		GameState.sharedState.sendSignal();
	}

	private MainCanvas mc;
} // ~ FlushCommand

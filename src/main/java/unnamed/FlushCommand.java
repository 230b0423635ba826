/*
 * Copies the canvas mode into GameScreen3.mode2, then calls start2 on the shared game state.
 */
package unnamed;

final class FlushCommand implements Action {
	FlushCommand(MainCanvas m) {
		mc = m;
	}

	public final void execute() {
		GameScreen3.mode2 = mc.mode;
		GameState.sharedState.start2();
	}

	private MainCanvas mc;
} // ~ FlushCommand

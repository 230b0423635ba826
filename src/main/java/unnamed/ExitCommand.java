/*
 * Action that ends the game through GameState.exit and ignores its constructor argument.
 */
package unnamed;

final class ExitCommand implements Action {

	ExitCommand(ReadyAction owner) {

	}

	public final void execute() {
		GameState.exit();
	}

}

/*
 * Action that, when performed, calls start2 on the shared GameState instance.
 */
package unnamed;

final class GameStarter implements Action {

	GameStarter(ScrollMenu menu) {
	}

	public final void perform() {
		GameState.sharedState.start2();
	}
}

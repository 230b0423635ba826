/*
 * Refreshes the screen host, then starts the shared game state.
 */
package unnamed;

final class RefreshTask6 implements Action {

	private ScreenHost owner;

	RefreshTask6(ScreenHost s) {
		owner = s;
	}

	public final void perform() {
		owner.refresh();
		GameState.sharedState.start2();
	}
}

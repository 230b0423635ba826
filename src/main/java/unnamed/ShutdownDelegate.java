/*
 * Each perform calls start2 on the shared GameState; the canvas is ignored.
 */
package unnamed;

final class ShutdownDelegate implements Action {

	ShutdownDelegate(MainCanvas canvas) {
	}

	public final void perform() {
		GameState.sharedState.start2();
	}
}

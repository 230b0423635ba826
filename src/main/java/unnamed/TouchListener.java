/*
 * Action whose execution only refreshes the shared game state.
 */
package unnamed;

final class TouchListener implements Action
{
	TouchListener(TextPopup popup) {
	}

	public final void execute() {
		GameState.refresh();
	}
}

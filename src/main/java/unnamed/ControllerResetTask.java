/*
 * Performed as a task: it resets its screen's controller in mode 0, then shows the arrow and
 * replaces the title of the state that Constants.fetchState returns.
 */
package unnamed;

/**
 * Resets the screen's controller and updates the shared state.
 */
final class ControllerResetTask implements Action
{
	ControllerResetTask(final GameScreen2 state)
	{
		this.state = state;
	}
	
	/*
	 * ===========================================================
	 * Implementation of the {@code Action} interface.
	 * ===========================================================
	 */
	public final void perform()
	{
		// Runs through GameScreen2's controller field, which must be non-null when perform runs.
		state.controller.reset(0);
		Constants.arrowVisible = true;
		Constants.fetchState().title = StringDecoder.decryptString("");
	}
	
	private GameScreen2 state;
}

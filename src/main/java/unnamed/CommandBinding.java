/*
 * Action that runs the task canvas's top-layer action, then refreshes the game state.
 */
package unnamed;

final class CommandBinding implements Action {
	private RequestStateTask	task;

	CommandBinding(RequestStateTask task) {
		this.task = task;
	}

	public final void execute() {
		RequestStateTask task = this.task;
		task.canvas.topLayer.action.perform();
		GameState.refresh();
	}
}

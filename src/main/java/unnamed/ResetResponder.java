/*
 * Action that runs the top layer's action on the task's canvas, then refreshes game state.
 */
package unnamed;

final class ResetResponder implements Action
{
	private RequestStateTask task;

	ResetResponder(RequestStateTask task) {
		this.task = task;
	}

	public final void execute() {
		RequestStateTask task;
		(task = this.task).canvas.topLayer.action.perform();
		GameState.refresh();
	}
}

package unnamed;

final class ResetResponder implements Action
{
	private RequestStateTask task;

	ResetResponder(RequestStateTask task) {
		this.task = task;
	}

	public final void execute() {
		RequestStateTask task;
		(task = this.task).state.board.tracker.update();
		GameState.refresh();
	}
}

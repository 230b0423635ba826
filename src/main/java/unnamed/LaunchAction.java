package unnamed;

final class LaunchAction implements Action {

	private GameScreen3 context;

	LaunchAction(GameScreen3 context) {
		this.context = context;

	}

	public final void execute() {
		this.context.controller.sendCommand(this.context.target.groupId, 3);

	}

}

/*
 * Action that sends command code 3 for the context target's group id through the shared
 * PacketWriter.
 */
package unnamed;

final class LaunchAction implements Action {

	private GameScreen3 context;

	LaunchAction(GameScreen3 context) {
		this.context = context;

	}

	public final void execute() {
		PacketWriter.getInstance().sendCommand(this.context.target.groupId, 3);

	}

}

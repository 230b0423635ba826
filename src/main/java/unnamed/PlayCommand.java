/*
 * An action that sends byte 2 through PacketWriter, refreshes GameContext, then calls start2 on
 * the shared state.
 */
package unnamed;

final class PlayCommand implements Action
{
	PlayCommand(AlertDisplay _game4)
	{
	}

	public final void execute()
	{
		PacketWriter.getInstance().sendByte((byte) 2);

		GameContext.refresh();
		GameState.sharedState.start2();
	}
}

package unnamed;

/**
 * Sends a one-byte message through the packet writer, refreshes the game
 * context and asks it to send a signal.
 */
final class StatusTask implements Action
{
	/*
	 * ===========================================================
	 * Implementation of the Action interface.
	 * ===========================================================
	 */
	public final void perform()
	{
		PacketWriter.getInstance().sendByte((byte) 2);
		
		GameState.refresh();
		GameState.sharedState.start2();
	}
	
	/**
	 * Constructs a {@link StatusTask}.
	 * 
	 * @param model
	 *            ignored.
	 */
	StatusTask(final ReportPublisher model)
	{
		// Intentionally empty. The {@code ReportPublisher} parameter is not
		// used.
	}
}

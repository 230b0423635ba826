/*
 * Action storing a code, level and message; execute calls GameState.exit first, then hands the
 * three values and a zero to PacketWriter.writeRecord.
 */
package unnamed;

final class ScheduledNoticeAction implements Action
{
    private final int code;
    private final byte level;
	private final String message;
	
	ScheduledNoticeAction(MessageHandler boundsClamp, int code, byte level, String message)
	{
		this.code = code;
		this.level = level;
		this.message = message;
	}
	
	public final void execute()
	{
		GameState.exit();
		PacketWriter.getInstance().writeRecord(code, level, message, 0x23 ^ 0x23);
	}
}

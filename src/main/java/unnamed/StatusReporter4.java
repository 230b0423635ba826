package unnamed;

final class StatusReporter4 implements Action {

	StatusReporter4(Session session)
	{
	
	}
	

	public final void execute()
	{
        PacketWriter.getInstance().sendSignal(0, (byte) 1);
	}
}

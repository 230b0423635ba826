/*
 * Sends one fixed signal through the shared packet writer and ignores its constructor argument.
 */
package unnamed;

final class StatusReporter4 implements Action {

	StatusReporter4(Constants session)
	{
	
	}
	

	public final void execute()
	{
        PacketWriter.getInstance().sendSignal(0, (byte) 1);
	}
}

/*
 * Deferred task that sends an action packet for one actor, with the stored delay narrowed to a
 * byte.
 */
package unnamed;

final class ActionTask3 implements Task
{
	private final Actor2 target;
	private final int delay;
	
	ActionTask3(Constants scheduler, Actor2 target, int delay)
	{
		this.target = target;
		this.delay = delay;
	}
	
	public final void perform() 
	{
		PacketWriter.getInstance().sendAction(this.target.actorId, (byte)0, (byte)this.delay, (short)0);
	}
}

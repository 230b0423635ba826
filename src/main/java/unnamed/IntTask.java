/*
 * Action that sends the shared channel's id as an int with byte code 2 through the packet writer.
 */
package unnamed;

final class IntTask implements Action
{
	IntTask(Constants constants) {
	}

	@Override
    public final void execute() {
		PacketWriter.getInstance().send((int) GameState.sharedState.channel.channelId, (byte) 2);
	}
}

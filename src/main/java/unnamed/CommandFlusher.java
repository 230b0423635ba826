/*
 * When run, sends the selected entry of the selector's list as a one-byte request, then restarts
 * the shared game state and always empties the list and resets its selection to zero, whether or
 * not anything was sent.
 */
package unnamed;

final class CommandFlusher implements Action {
	
	private ItemSelector itemSelector;
	
	CommandFlusher(ItemSelector itemSelector) {
		this.itemSelector = itemSelector;
	}

	public final void execute() {
		ItemSelector itemSelector = this.itemSelector;
		ByteQueue buffer = itemSelector.list;
		int index = buffer.phase;
		// An out-of-range phase skips the send, but the reset below still runs.
		if(index >= 0 && index < buffer.effects.size()) {
			String s = (String)buffer.effects.elementAt(buffer.phase);
			int command = Integer.parseInt(s);
			PacketWriter writer = PacketWriter.getInstance();
			// The cast keeps only the low eight bits, so "300" is sent as 44.
			byte taskId = (byte)command;
			// request carrying the selected entry's task id
			ByteStreamBuffer packet = new ByteStreamBuffer((byte)0xC1);
			try {
				packet.getDataOut().writeByte(taskId);
			} catch(Exception e) {
				e.printStackTrace();
			}
			writer.connection.sendPacket(packet);
		}
		GameState.sharedState.start2();
		itemSelector = this.itemSelector;
		itemSelector.list.phase = (byte)0x0;
		itemSelector = this.itemSelector;
		itemSelector.list.effects.removeAllElements();
	}
}

package unnamed;

final class PacketWriteTask implements Action {
	private GameScreen2 owner;

	private final ByteStreamBuffer stream;
	private final short slot;

	PacketWriteTask(GameScreen2 screen, ByteStreamBuffer buffer, short s) {
		owner = screen;
		stream = buffer;
		slot = s;
	}

	public final void execute() {
		try {
			stream.getDataOut().writeByte(2);
			stream.getDataOut().writeShort(slot);
			owner.controller.reader.read(stream);
			stream.close();
		} catch (Exception ignored) {
		}
		GameState.activeTask = null;
	}
}

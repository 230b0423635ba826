package unnamed;
import java.util.Vector;

public final class PacketWriter extends Placeholder {

	private static PacketWriter instance;
	public SocketClient connection;

	public final void sendAction(int id, int action) {
		ByteStreamBuffer msg = createMessage(
				(byte) (11 ^ 73));
		// Any failure while writing or sending is swallowed, and cleanup is then skipped.
		try {
			msg.writer().writeByte(action);
			msg.writer().writeShort(id);
			connection.sendPacket(msg);
			msg.cleanup();
		} catch (Exception e)

		{
		}

	}

	public final void sendActionType4(int id) {
		ByteStreamBuffer msg = createMessage(
				(byte) (27 ^ 89));
		try {
			msg.writer().writeByte(188 ^ 184);
			msg.writer().writeShort(id);
			connection.sendPacket(msg);
			msg.cleanup();
		} catch (Exception e)

		{
		}
	}

	public final void sendActionType3(int id) {
		ByteStreamBuffer msg = createMessage(
				(byte) (192 ^ 130));
		try {
			msg.writer().writeByte(158 ^ 157);
			msg.writer().writeShort(id);
			connection.sendPacket(msg);
			msg.cleanup();
		} catch (Exception e)

		{
		}
	}

	/**
	 * Mode 0 sends the target as a short, mode 1 as a byte followed by the
	 * extra value, mode 2 as a byte only.
	 */
	public final void sendActionType2(short target, int mode, int extra) {
		ByteStreamBuffer msg = createMessage(
				(byte) (80 ^ 18));
		try {
			msg.writer().writeByte(169 ^ 171);
			msg.writer().writeByte(mode);
			// Any mode other than 0, 1 or 2 sends just the two leading bytes.
			if (mode == 0) {
				msg.writer().writeShort(target);
			} else if (mode == (82 ^ 83)) {
				msg.writer().writeByte(target);
				msg.writer().writeShort(extra);
			} else if (mode == (174 ^ 172)) {
				msg.writer().writeByte(target);
			}
			connection.sendPacket(msg);
			msg.cleanup();

		} catch (Exception e)

		{
		}
	}

	public final void sendTypedId(int id, byte type) {
		ByteStreamBuffer msg = createMessage(
				(byte) (32 ^ 18));
		try {
			msg.writer().writeByte(type);
			msg.writer().writeShort(id);
			connection.sendPacket(msg);
			msg.cleanup();
		} catch (Exception e)

		{
		}
	}

	public final void requestMove(int x, int y) {
		if (TileMap.moveLocked) {
			return;
		}
		// Nothing goes out while movement is locked or when the target tile has type 2.
		if (!TileMap.isTileType(x, y, 49 ^ 51)) {
			// only send when the 16-pixel tile index lies inside the map
			if (((y / (73 ^ 89)) * TileMap.columns + (x / (76 ^ 92))) < TileMap.tiles.length) {
				ByteStreamBuffer msg = createMessage(
						(byte) (175 ^ 171));
				try {

					msg.writer().writeShort(x);
					msg.writer().writeShort(y);
				} catch (Exception e) {
				}
				// Only the writes are guarded, so a failed write still sends whatever was already
				// written.
				;

				this.connection.sendPacket(msg);
				msg.cleanup();
			}
		}
	}

	public final void sendCommand5(short id) {
		ByteStreamBuffer msg = createMessage(
				(byte) (174 ^ 171));

		try {
			msg.writer().writeShort(id);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void sendCommand9(short id, byte value) {
		ByteStreamBuffer msg = createMessage(
				(byte) (17 ^ 24));

		try {
			msg.writer().writeShort(id);
			msg.writer().writeByte(value);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void sendActorList(byte type, Vector actors) {
		ByteStreamBuffer msg = createMessage(
				(byte) (83 ^ 57));

		try {
			msg.writer().writeByte(type);
			// The count goes out as one byte, followed by one baseX short per actor in list order.
			msg.writer().writeByte(actors.size());

			for (int index = 10 ^ 10; index < actors.size(); ++index) {
				msg.writer().writeShort(((Actor2) actors.elementAt(index)).baseX);
			}
		} catch (Exception e) {
		}

		// A failure while filling the list, such as a non-Actor2 element, still sends the partly
		// written message.
		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void sendCommand6(short id, byte value) {
		ByteStreamBuffer msg = createMessage(
				(byte) (142 ^ 136));

		try {
			msg.writer().writeShort(id);
			msg.writer().writeByte(value);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void sendCommand51(short id, byte unusedType, byte value, short unusedAmount) {
		ByteStreamBuffer msg = createMessage(
				(byte) (62 ^ 13));

		try {
			msg.writer().writeByte(67 ^ 66);
			msg.writer().writeShort(id);
			// This byte and the final short are always zero, whatever is passed.
			msg.writer().writeByte(184 ^ 184);
			msg.writer().writeByte(value);
			msg.writer().writeShort(74 ^ 74);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void sendCommand7(short id) {
		ByteStreamBuffer msg = createMessage(
				(byte) (87 ^ 80));

		try {
			msg.writer().writeShort(id);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.cleanup();
	}

	public final void releaseCommand11() {
		ByteStreamBuffer msg = createMessage(
				(byte) (186 ^ 177));

		msg.cleanup();
	}
}

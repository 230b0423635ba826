package unnamed;

import game.GameMidlet;

import java.io.IOException;

public final class PacketWriter extends BasePacket {

	public SocketClient connection;

	private static PacketWriter instance;

	public final void sendByte(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0xa5 ^ 0xf0));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendEmpty() {
		ByteStreamBuffer buffer = createMessage((byte) (0xe ^ 0x5c));
		try {
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	public final void sendByteAndInt(byte b, int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x19 ^ 0x56));
		try {
			buffer.getDataOut().writeByte(b);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	public final void sendShort(short value) {
		ByteStreamBuffer buffer = createMessage((byte) (0xc3 ^ 0x88));
		try {
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	public final void sendShortAndByte(short value, byte b) {
		ByteStreamBuffer buffer = createMessage((byte) (0xe ^ 0x42));
		try {
			buffer.getDataOut().writeShort(value);
			buffer.getDataOut().writeByte(b);
			connection.sendPacket(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendByteNoFlush(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x6e ^ 0x26));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	public final void sendZeroByte(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x29 ^ 0x6e));
		try {
			buffer.getDataOut().writeByte(0xc8 ^ 0xc8);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (IOException e) {

		}
	}

	public final void sendByteFlush(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x72 ^ 0x3f));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendClientInfo(String first, String second, String third) {
		ByteStreamBuffer buffer = createMessage((byte) (0x9e ^ 0x9f));
		try {
			buffer.getDataOut().writeUTF(first);
			buffer.getDataOut().writeUTF(second);
			buffer.getDataOut().writeUTF(third);
			buffer.getDataOut().writeUTF(
					System.getProperty(StringDecoder.decryptString("")));
			GameMidlet.debugLabelC.trim();
			buffer.getDataOut().writeUTF(GameMidlet.debugLabelC);
			buffer.getDataOut().writeUTF(GameMidlet.resourceTextD);
			buffer.getDataOut().writeUTF(GameMidlet.resourceTextE);
			buffer.getDataOut().writeByte(0xae ^ 0xae);
			buffer.getDataOut().writeShort(GameState.width);
			buffer.getDataOut().writeByte(
					GameState.notify ? -1 : 0xb5 ^ 0xb5);
			// level of the selected page, or 0 when the index is past the end
			int index;
			buffer.getDataOut().writeByte(
					(index = StageScreen2.selected) > StageScreen2.pageLevels.length
							- (0x8d ^ 0x8c) ? 0x8c ^ 0x8c
							: (int) StageScreen2.pageLevels[index]);
			this.connection.sendPacket(buffer);
			buffer.close();
		} catch (IOException e) {

		}
	}

	public final void sendOneByte() {
		ByteStreamBuffer buffer = createMessage((byte) (0xa5 ^ 0xe6));
		try {
			buffer.getDataOut().writeByte(0x55 ^ 0x54);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendInt(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x7d ^ 0x4d));
		try {
			buffer.getDataOut().writeInt(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendByteShort(int value, int second) {
		ByteStreamBuffer buffer = createMessage((byte) (0x4b ^ 0x7a));
		try {
			buffer.getDataOut().writeByte(second);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendZeroShort(int value) {
		ByteStreamBuffer buffer = createMessage((byte) (0x80 ^ 0xc2));
		try {
			buffer.getDataOut().writeByte(0x90 ^ 0x90);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	public final void sendShortByte(int value, int second) {
		ByteStreamBuffer buffer = createMessage((byte) (0x96 ^ 0xf3));
		try {
			buffer.getDataOut().writeShort(value);
			buffer.getDataOut().writeByte(second);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

}

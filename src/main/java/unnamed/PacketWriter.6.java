package unnamed;

import game.GameMidlet;

import java.io.IOException;

/**
 * Each method builds one message with its own command byte, writes the fields in a fixed order and
 * width, and hands it to connection. The receiver reads by position, so field order and types must
 * not change.
 */
public final class PacketWriter extends Placeholder {
    public SocketClient connection;
    private static PacketWriter instance;

    public final void sendShortThenByte(short first, byte second) {
        // A failed write skips the send here, because sending and closing sit inside the try.
        ByteStreamBuffer message = createMessage((byte)(157 ^ 211));
        try {
            message.getDataOut().writeShort(first);
            message.getDataOut().writeByte(second);
            // Closing comes after the send, so the buffer is still open while it is sent.
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendShort3(short value) {
        ByteStreamBuffer message = createMessage((byte)(134 ^ 155));
        try {
            message.getDataOut().writeShort(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendShortAlt(short value) {
        ByteStreamBuffer message = createMessage((byte)(6 ^ 59));
        try {
            message.getDataOut().writeShort(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendPacket() {
        ByteStreamBuffer message = createMessage((byte)(171 ^ 180));
        this.connection.sendPacket(message);
        message.close();
    }

    /**
     * writeByte and writeShort keep only the low 8 or 16 bits of an int, so writeByte(300) sends
     * 44.
     */
    public final void sendByteAndShort(int first, int second) {
        ByteStreamBuffer message = createMessage((byte)(107 ^ 73));
        try {
            message.getDataOut().writeByte(first);
            message.getDataOut().writeShort(second);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendByte3(int value) {
        ByteStreamBuffer message = createMessage((byte)(60 ^ 24));
        try {
            message.getDataOut().writeByte(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendStringPairWithInfo(String first, String second) {
        ByteStreamBuffer message = createMessage((byte)(37 ^ 2));
        try {
            // writeUTF writes a two-byte length and then the encoded text. Text over 65535 encoded
            // bytes throws an IOException, which is swallowed here. A null string throws
            // NullPointerException, which is not caught.
            message.getDataOut().writeUTF(first);
            message.getDataOut().writeUTF(second);
            GameMidlet.debugLabelC.trim();
            message.getDataOut().writeUTF(GameMidlet.debugLabelC);
            message.getDataOut().writeUTF(GameMidlet.resourceTextD);
            message.getDataOut().writeUTF(GameMidlet.resourceTextE);
        } catch (IOException e) {
        }
        // This send runs even when a write above failed, so a partly written payload can still go
        // out.
        this.connection.sendPacket(message);
        message.close();
    }

    /**
     * The type byte comes before the id, the reverse of sendShortThenByte.
     */
    public final void sendShortByteFlag(short id, byte type, boolean flag) {
        ByteStreamBuffer message = createMessage((byte)(172 ^ -167));
        try {
            message.getDataOut().writeByte(type);
            message.getDataOut().writeShort(id);
            // the flag is only sent for type 1
            if (type == (64 ^ 65)) {
                message.getDataOut().writeBoolean(flag);
            }
        } catch (IOException e) {
        }

        this.connection.sendPacket(message);
    }

    public final void sendStringPair(String first, String second) {
        ByteStreamBuffer message = createMessage((byte)(155 ^ -160));
        try {
            message.getDataOut().writeUTF(first);
            message.getDataOut().writeUTF(second);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendString2(String text) {
        ByteStreamBuffer message = createMessage((byte)(68 ^ -66));
        try {
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendByteThenShort(int value, byte type) {
        ByteStreamBuffer message = createMessage((byte)(163 ^ -166));
        try {
            message.getDataOut().writeByte(type);
            message.getDataOut().writeShort(value);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendTwoBytes(byte first, int second) {
        ByteStreamBuffer message = createMessage((byte)(172 ^ -172));
        try {
            message.getDataOut().writeByte(first);
            message.getDataOut().writeByte(second);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void queuePacket() {
        // This message carries only its command byte, with no payload.
        ByteStreamBuffer message = createMessage((byte)(81 ^ -90));
        this.connection.sendPacket(message);
    }

    public final void sendShortString(short id, String text) {
        ByteStreamBuffer message = createMessage((byte)(69 ^ -77));
        try {
            message.getDataOut().writeShort(id);
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendShortAfterReset(int value) {
        GameState.refresh();
        ByteStreamBuffer message = createMessage((byte)(22 ^ -30));
        try {
            message.getDataOut().writeShort(value);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendText(String text) {
        ByteStreamBuffer message = createMessage((byte)(154 ^ -151));
        try {
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void flushQueue() {
        ByteStreamBuffer message = createMessage((byte)(135 ^ -139));
        this.connection.sendPacket(message);
    }
}

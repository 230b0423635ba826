package unnamed;

import java.io.IOException;

public final class PacketWriter extends BasePacket {

    public SocketClient connection;
    private static PacketWriter instance;

    // Sends a byte followed by an int
    public final void sendByteInt(int a, int b) {
        try {
            ByteStreamBuffer m = createMessage((byte) 13);
            // The byte b goes out before the int a, the reverse of the parameter order.
            m.getDataOut().writeByte(b);
            m.getDataOut().writeInt(a);
            connection.sendPacket(m);
            m.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    // Sends a string, four bytes and the currently selected level
    public final void sendNamedBytes(String str, int i, int j, int k, int l) {
        ByteStreamBuffer os = createMessage((byte) 14);
        try {
            os.getDataOut().writeUTF(str);
            os.getDataOut().writeByte(i);
            os.getDataOut().writeByte(j);
            os.getDataOut().writeByte(k);
            os.getDataOut().writeByte(l);
            // The level is looked up with the current selection as index, and only its low 8 bits
            // are sent.
            os.getDataOut().writeByte(GameSettings.pageLevels[GameSettings.selected]);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    // Sends a single status byte
    public final void sendStatusByte() {
        ByteStreamBuffer os = createMessage((byte) -1);
        try {
            os.getDataOut().writeByte(2);
        } catch (Exception e) {
        }
        connection.sendPacket(os);
        os.close();
    }

    // Sends a short under a command chosen by the kind byte; unknown kinds send nothing
    public final void sendShortByKind(byte b, short c) {
        try {
            if (b == 3) {
                ByteStreamBuffer m = createMessage((byte) 18);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            if (b == 4) {
                ByteStreamBuffer m = createMessage((byte) 19);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            if (b == 7 ||
                b == 6) {
                ByteStreamBuffer m = createMessage((byte) -41);
                // Kinds 6 and 7 share command -41, so the kind byte goes first to tell them apart.
                m.getDataOut().writeByte(b);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            // Any kind other than 3, 4, 6, 7 or 14 returns without sending.
            if (b != 14) {
                return;
            }

            ByteStreamBuffer m = createMessage((byte) -65);
            m.getDataOut().writeShort(c);
            connection.sendPacket(m);
            return;
        } catch (IOException ost) {
            return;
        }
    }

    /**
     * The message carries no payload, only command 88.
     */
    public final void sendEmpty2() {
        ByteStreamBuffer os = createMessage((byte) 88);
        try {
            connection.sendPacket(os);
        } catch (Exception e) {
        }

        os.close();
    }

    public final void sendSignal() {
        ByteStreamBuffer os = createMessage((byte) 81);
        try {
            connection.sendPacket(os);
            os.close();
            return;
        } catch (Exception ost) {
            return;
        }
    }

    public final void sendShortPair(short s1, short s2) {
        ByteStreamBuffer os = createMessage((byte) 21);
        try {
            os.getDataOut().writeShort(s1);
            os.getDataOut().writeShort(s2);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    // Sends a byte; values 84 and 123 are also remembered with their time unless the channel is locked
    public final void sendTrackedByte(int i) {
        // Only 84 and 123 are recorded, and they are recorded before anything is written, so the
        // tracker updates even when the send fails.
        if ((i == 84 || i == 123) && !ActiveRobot.instance.channel.locked) {
            ActionTracker.lastAction = (byte) i;
            ActionTracker.lastActionTime = System.currentTimeMillis();
        }
        ByteStreamBuffer os = createMessage((byte) 22);
        try {
            os.getDataOut().writeByte(i);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    public final void sendTripleShort(int x, int y, int vX) {
        // The orbit origin and the cleared target are set before the message is built, so they
        // change even if the write fails.
        OrbitEffect.getInstance().setOrigin(x, y, vX);
        ActiveRobot.instance.target = null;
        ByteStreamBuffer os = createMessage((byte) 12);
        try {
            // writeShort keeps the low 16 bits, so 70000 goes out as 4464.
            os.getDataOut().writeShort(x);
            os.getDataOut().writeShort(y);
            os.getDataOut().writeShort(vX);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    // The arguments are ignored; fixed values are sent
    public final void sendFixedHeader(int i, int j, int k) {
        // Shares command 12 with sendTripleShort but leaves the orbit origin and the robot target
        // untouched.
        ByteStreamBuffer os = createMessage((byte) 12);
        try {
            os.getDataOut().writeShort(-500);
            os.getDataOut().writeShort(0);
            os.getDataOut().writeShort(0);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    public final void sendByte2(int i) {
        ByteStreamBuffer os = createMessage((byte) 23);
        try {
            // Only the low 8 bits are written, so 300 is sent as 44.
            os.getDataOut().writeByte(i);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {

        }
    }
}

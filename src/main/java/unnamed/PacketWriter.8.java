package unnamed;

import java.io.IOException;
import java.util.Vector;

/**
 * Each send method builds one message, writes its fields in a fixed order and hands it to
 * connection, which must be set before any send. Write errors are caught, and the message is still
 * sent with whatever was written.
 */
public final class PacketWriter extends Placeholder {
    public SocketClient connection;

    public final void sendZeroByte(int pickupTime) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffff66 ^ 0xffffffb8));
        try {
            buffer.getDataOut().writeByte(0);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendByteValue(int var_nap) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffff93 ^ 0xffffff4e));
        try {
            buffer.getDataOut().writeByte(var_nap);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendTypeWithPositions(int rectX, Vector clan) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffff1f ^ 0xffffffc3));
        try {
            buffer.getDataOut().writeByte(rectX);
            // type 1 carries the list of entries
            if (rectX == (0xc1 ^ 0xc0)) {
                buffer.getDataOut().writeByte(clan.size());
                for (int i = 0; i < clan.size(); i++) {
                    PositionData pd = (PositionData) clan.elementAt(i);
                    buffer.getDataOut().writeShort(pd.x);
                }
            }
        } catch (IOException e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendItemsAndBytes(Vector id, byte[] b) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffffc8 ^ 0xb));
        try {
            // Only the items are counted. The raw bytes follow with no length of their own, so the
            // reader can only find where they end from the message's end.
            buffer.getDataOut().writeByte(id.size());
            for (int i = 0; i < id.size(); i++) {
                Item2 item = (Item2) id.elementAt(i);
                buffer.getDataOut().writeShort(item.i);
            }
            for (int i = 0; i < b.length; i++) {
                buffer.getDataOut().writeByte(b[i]);
            }
        } catch (IOException e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendByteChoice(int last) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffffba ^ 0x61));
        try {
            buffer.getDataOut().writeByte(last);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendByteThenShort(short from, byte to) {
        ByteStreamBuffer buffer = createMessage((byte) (0xffffffce ^ 0x1d));
        try {
            // The byte parameter goes out first, then the short, which is the reverse of the
            // parameter order.
            buffer.getDataOut().writeByte(to);
            buffer.getDataOut().writeShort(from);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendOptionalTriple(int rectX, int rectY, int cmd) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffffc5 ^ 0x15));
        try {
            // -1 is followed by two more bytes
            if (rectX == -1) {
                // -1 goes out as the byte 0xFF.
                buffer.getDataOut().writeByte(rectX);
                buffer.getDataOut().writeByte(rectY);
                buffer.getDataOut().writeByte(cmd);
            } else {
                buffer.getDataOut().writeByte(rectX);
            }
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    public final void sendShortAsByte(short pickupId) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff48 ^ 0x87));
        try {
            // writeByte keeps only the low 8 bits, so ids above 255 wrap. For example, 300 is sent
            // as 44.
            buffer.getDataOut().writeByte(pickupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendByteRows(short max, short cradius, byte[][] arint) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff58 ^ 0x94));
        try {
            buffer.getDataOut().writeByte(Constants.marker);
            buffer.getDataOut().writeShort(cradius);
            // max must not exceed arint.length. Row lengths are not written, so the reader must
            // already know each row's size.
            for (int i = 0; i < max; i++) {
                for (int j = 0; j < arint[i].length; j++) {
                    buffer.getDataOut().writeByte(arint[i][j]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendFourValues(short rectX, int rectY, int rectR, int rectXs) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff8c ^ 0x30));
        try {
            // The wire order is rectY, rectX, rectR, rectXs, which differs from the parameter
            // order.
            buffer.getDataOut().writeByte(rectY);
            buffer.getDataOut().writeShort(rectX);
            buffer.getDataOut().writeShort(rectR);
            buffer.getDataOut().writeByte(rectXs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendByteAndShort(int x, short y) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffffad ^ 0x61));
        try {
            buffer.getDataOut().writeByte(x);
            buffer.getDataOut().writeShort(y);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendShortValue(short id) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff50 ^ 0x9d));
        try {
            buffer.getDataOut().writeShort(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendModeAndValue(int mode, int name) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff91 ^ 0x56));
        try {
            buffer.getDataOut().writeByte(mode);
            buffer.getDataOut().writeShort(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    public final void sendMinusOneAndShort(int parti) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff07 ^ 0xc0));
        try {
            // writeByte keeps the low 8 bits, so this writes the single byte 0xFF.
            buffer.getDataOut().writeByte(0xffffffff);
            buffer.getDataOut().writeShort(parti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }
}

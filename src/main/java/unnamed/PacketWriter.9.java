package unnamed;
import java.io.DataOutputStream;
import java.util.Vector;

public final class PacketWriter
    extends PacketWriterBase {

    public SocketClient connection;

    private static PacketWriter instance;

    public final void sendBytePair(byte p1, byte p2) {
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) -59);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(p1);
            stream.writeByte(p2);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Unlike the createPacket-based senders, this sends even if writing failed, so a partly
        // written packet can go out.
        this.connection.sendPacket(packet);
    }

    public final void sendSingleByte(int p1) {
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) 87);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(p1);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.connection.sendPacket(packet);
    }

    public final void sendByteShortByte(int p1, int p2, int p3) {
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) -64);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(p1);
            stream.writeShort(p2);
            stream.writeByte(p3);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.connection.sendPacket(packet);
    }

    public final void sendTerminator() {
        ByteStreamBuffer packet = createPacket((byte) 66);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(5);
            this.connection.sendPacket(packet);
            // Only this sender calls cleanup, and only after the packet has been handed to
            // sendPacket.
            packet.cleanup();
        } catch (Exception ignored) {}
    }

    public final void sendReversedBytes(int p1, int p2) {
        ByteStreamBuffer packet = createPacket((byte) -66);
        try
        {
            DataOutputStream stream = packet.writer();
            // The arguments go out in reverse order, p2 first.
            stream.writeByte(p2);
            stream.writeByte(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendIntAndByte(int p1, byte p2) {
        ByteStreamBuffer packet = createPacket((byte) -67);
        try
        {
            DataOutputStream stream = packet.writer();
            // writeShort keeps only the low 16 bits of p1.
            stream.writeShort(p1);
            stream.writeByte(p2);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendParallelLists(int p1, Vector p2, int p3, Vector p4, int p5) {
        ByteStreamBuffer packet = createPacket((byte) -69);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeShort(p1);
            stream.writeByte(p3);
            // The count is a single byte, so writeByte keeps only its low 8 bits and a list of 256
            // or more entries sends a wrong count. p4 must hold at least as many entries as p2.
            stream.writeByte(p2.size());

            for (int i = 0; i < p2.size(); i++)
            {
                // Each entry must parse as a short (p2) or a byte (p4). A parse failure throws
                // before sendPacket, so the whole packet is silently dropped.
                short id = Short.parseShort((String)p2.elementAt(i));
                stream.writeShort(id);
                byte val = Byte.parseByte((String)p4.elementAt(i));
                stream.writeByte(val);
            }
            // writeByte keeps the low 8 bits, so this ends the list with a 0xFF byte after the
            // pairs.
            stream.writeByte(255);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendHeaderWithInts(int p1, int p2, int p3, int p4) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            // Every packet of type 62 starts with a sub-type byte (0, 2 to 7) that selects the
            // layout of the rest.
            stream.writeByte(0);
            stream.writeShort(p2);
            stream.writeInt(p3);
            stream.writeInt(p4);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendByteByteShort(int p1, int p2) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            // p2 goes out before p1 here and in sendByteShortInt.
            stream.writeByte(3);
            stream.writeByte(p2);
            stream.writeShort(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendByteShortInt(int p1, int p2, int p3) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(6);
            stream.writeByte(p2);
            stream.writeShort(p1);
            stream.writeInt(p3);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendTaggedByte(int p1) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(4);
            stream.writeByte(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendMarker() {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(5);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendSixBytes(int p1, int p2, int p3, int p4, int p5) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(2);
            stream.writeByte(p1);
            stream.writeByte(p2);
            stream.writeByte(p3);
            stream.writeByte(p4);
            stream.writeByte(p5);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    public final void sendUtfString(String p1) {
        ByteStreamBuffer packet = createPacket((byte) 62);
        try
        {
            DataOutputStream stream = packet.writer();
            stream.writeByte(7);
            // writeUTF adds a 2-byte length prefix. Text longer than 65535 encoded bytes throws,
            // so nothing is sent.
            stream.writeUTF(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

}

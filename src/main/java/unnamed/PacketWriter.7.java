package unnamed;

import java.io.IOException;

public final class PacketWriter extends BasePacket
{

    /**
     * This must be set before any write method is called, since every method ends by sending
     * through it.
     */
    public SocketClient effects;

    public final void sendEmpty3()
    {
        ByteStreamBuffer bs = createMessage((byte)-15);
        effects.sendPacket(bs);
    }

    public final void writeString(String value)
    {
        ByteStreamBuffer bs = createMessage((byte)-16);
        // A failed write is swallowed and the packet is still sent, possibly with a partial
        // payload; writeUTF fails on strings longer than 65535 encoded bytes.
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeTagged(String value, byte type, int send_id)
    {
        ByteStreamBuffer bs = createMessage((byte)-17);
        try
        {
            bs.getDataOut().writeByte(type);
            // Type 0 carries only the string and type 2 only send_id; any other type sends the
            // type byte alone.
            if (type == 0)
            {
                bs.getDataOut().writeUTF(value);
            }
            else if (type == 2)
            {
                bs.getDataOut().writeInt(send_id);
            }
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeLabel(String value)
    {
        ByteStreamBuffer bs = createMessage((byte)-18);
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeBytePair(int value1, int value2)
    {
        GameState.refresh();
        ByteStreamBuffer bs = createMessage((byte)-19);
        try
        {
            bs.getDataOut().writeByte(value1);
            bs.getDataOut().writeByte(value2);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeIntValue(int value)
    {
        ByteStreamBuffer bs = createMessage((byte)-20);
        try
        {
            bs.getDataOut().writeInt(value);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeShortValue(int value)
    {
        ByteStreamBuffer bs = createMessage((byte)-21);
        try
        {
            bs.getDataOut().writeShort(value);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeShortByte(short value1, byte value2)
    {
        ByteStreamBuffer bs = createMessage((byte)-22);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeConditional(short value1, int value2, byte value3)
    {
        ByteStreamBuffer bs = createMessage((byte)-23);
        try
        {
            // The byte from value2 goes before the short from value1, the reverse of the parameter
            // order, and value3 follows only when value2 is 0.
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeShort(value1);
            if (value2 == 0)
            {
                bs.getDataOut().writeByte(value3);
            }
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    // The argument is not sent; the payload is always a single zero byte.
    public final void writeZeroByte(int value)
    {
        ByteStreamBuffer bs = createMessage((byte)-24);
        try
        {
            bs.getDataOut().writeByte(0);
        }
        catch (Exception ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeFourBytes(int value1, int value2, int value3, byte value4)
    {
        ByteStreamBuffer bs = createMessage((byte)-27);
        try
        {
            bs.getDataOut().writeByte(value1);
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeByte(value3);
            bs.getDataOut().writeByte(value4);
        }
        catch (Exception ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeStringLogged(String value)
    {
        ByteStreamBuffer bs = createMessage((byte)-28);
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException ex2)
        {
            // The stack trace is printed, but the partial packet is still sent.
            ex2.printStackTrace();
        }
        effects.sendPacket(bs);
    }

    public final void writeShortByteInt(int value1, byte value2, int value3)
    {
        ByteStreamBuffer bs = createMessage((byte)-30);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            // value3 is sent as one byte, so only its low 8 bits reach the payload.
            bs.getDataOut().writeByte(value3);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeShortByteString(int value1, byte value2, String value3)
    {
        ByteStreamBuffer bs = createMessage((byte)-31);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeUTF(value3);
        }
        catch (IOException _ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeRecord(int value1, byte value2, String value3, int value4)
    {
        ByteStreamBuffer bs = createMessage((byte)-32);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            // Because this catches Exception, a null value3 still sends the packet with the short
            // and byte already written, whereas the IOException-only methods let a null string
            // escape and send nothing.
            bs.getDataOut().writeUTF(value3);
            bs.getDataOut().writeByte(value4);
        }
        catch (Exception ex)
        {
        }
        effects.sendPacket(bs);
    }

    public final void writeDividedBytes(int value1, int value2, short value3)
    {
        ByteStreamBuffer bs = createMessage((byte)-33);
        try
        {
            // Integer division truncates toward zero before the byte is written, so 47 becomes 2
            // and -17 becomes -1; inputs 0 to 4095 map to 0 to 255.
            bs.getDataOut().writeByte(value1 / 16);
            bs.getDataOut().writeByte(value2 / 16);
            bs.getDataOut().writeShort(value3);
        }
        catch (Exception ex)
        {
        }
        effects.sendPacket(bs);
    }
}

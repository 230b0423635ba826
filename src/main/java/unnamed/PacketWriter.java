package unnamed;

public final class PacketWriter extends BasePacket {

  private static PacketWriter instance;
  public SocketClient connection;
  public static int map;
  public static int X;
  public static int Y;

  /**
   * Created on the first call; every later call returns the same writer.
   */
  public static PacketWriter getInstance() {
    if (instance == null)
      instance = new PacketWriter();
    return instance;
  }

  private static ByteStreamBuffer createBuffer(byte command) {
    return new ByteStreamBuffer(command);
  }

  public final void sendPair(int index, int value) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) -25);
    // Any exception, including one from a null connection, is swallowed and the packet is dropped
    // without notice.
    try {
      // writeByte keeps only the low 8 bits, so an index of 300 goes out as 44.
      stream.getDataOut().writeByte(index);
      stream.getDataOut().writeByte(value);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  public final void sendCommand(int index, int value) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 109);
    try {
      stream.getDataOut().writeByte(index);
      stream.getDataOut().writeByte(value);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  /**
   * When b2 is 100 the packet carries only b1, so it is one byte shorter.
   */
  public final void sendBytePair(byte b1, byte b2) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) -62);
    try {
      stream.getDataOut().writeByte(b1);
      // 100 means "no second byte"
      if (b2 != 100)
        stream.getDataOut().writeByte(b2);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  public final void sendByte(byte b1) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 108);
    try {
      stream.getDataOut().writeByte(b1);
      connection.sendPacket(stream);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public final void sendSignal(int s1) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 104);
    try {
      stream.getDataOut().writeByte(s1);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  public final void sendStrings(int s1, String s2, String s3, String s4) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 107);
    try {
      stream.getDataOut().writeByte(s1);
      stream.getDataOut().writeUTF(s2);
      stream.getDataOut().writeUTF(s3);
      stream.getDataOut().writeUTF(s4);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  /**
   * Shares command 94 with sendWithShort: a leading 0 marks this two-byte form, and a leading 1
   * marks the form with a trailing short.
   */
  public final void sendFramed(int index, int value) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 94);
    try {
      stream.getDataOut().writeByte(0);
      stream.getDataOut().writeByte(index);
      stream.getDataOut().writeByte(value);
      connection.sendPacket(stream);
      // The stream is closed only when sending did not throw.
      stream.close();
    } catch (Exception ignored) {
    }
  }

  public final void sendWithShort(int b1, int b2, int s) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 94);
    try {
      stream.getDataOut().writeByte(1);
      stream.getDataOut().writeByte(b1);
      stream.getDataOut().writeByte(b2);
      stream.getDataOut().writeShort(s);
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ignored) {
    }
  }

  /**
   * The short slot carries item.bonus when an item is given, otherwise itemId. The trailing byte
   * tells the receiver which one was sent.
   */
  public final void sendFull(int buildId, int price, Item2 item, short itemId, int flag, boolean b2) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 92);
    try {
      stream.getDataOut().writeBoolean(b2);
      stream.getDataOut().writeByte(buildId);
      stream.getDataOut().writeByte(price);
      if (item != null) {
        stream.getDataOut().writeShort(item.bonus);
      } else {
        stream.getDataOut().writeShort(itemId);
      }
      stream.getDataOut().writeInt(flag);
      // 0 when an item was given, 1 when only the raw id was sent
      if (item != null) {
        stream.getDataOut().writeByte(0);
      } else {
        stream.getDataOut().writeByte(1);
      }
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ignored) {
    }
  }

  /**
   * Fields are written as price, x1, flag, x2, buildId, which is not the parameter order. flag and
   * x2 go out as shorts.
   */
  public final void sendFive(int flag, int price, int x1, int x2, int buildId) {
    ByteStreamBuffer stream = createBuffer((byte) 95);
    try {
      stream.getDataOut().writeByte(price);
      stream.getDataOut().writeByte(x1);
      stream.getDataOut().writeShort(flag);
      stream.getDataOut().writeShort(x2);
      stream.getDataOut().writeByte(buildId);
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ex) {
    }
  }

  public final void sendShortCommand(int command, int typ) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 100);
    try {
      stream.getDataOut().writeByte(0);
      stream.getDataOut().writeShort(typ);
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ignored) {
    }
  }

  public final void sendShort(int s1) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 86);
    try {
      stream.getDataOut().writeShort(s1);
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ex) {
    }
  }

}

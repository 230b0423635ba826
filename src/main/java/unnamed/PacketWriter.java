/*
 * Builds each client-to-server request as a ByteStreamBuffer tagged with a one-byte command,
 * writes the payload fields in a fixed order through that buffer's DataOutputStream, and hands the
 * buffer to the SocketClient held in connection. Callers share one writer from getInstance, and
 * connection must be assigned before any send method runs. Several commands carry a leading sub
 * byte that tells their layouts apart. The later methods mostly forward to an earlier sender of
 * the same shape instead of writing bytes themselves. Whether a failed write still sends a partly
 * filled packet depends on whether sendPacket sits inside the try block or after it.
 */
package unnamed;

import game.GameMidlet;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * Payload values are big-endian, as DataOutputStream writes them. writeByte keeps the low 8 bits,
 * writeShort the low 16, writeInt four bytes, and writeUTF a two-byte length followed by modified
 * UTF-8. So an int of 300 passed to a byte field arrives as 44, and 70000 passed to a short field
 * arrives as 4464.
 */
public final class PacketWriter extends BasePacket {

  private static PacketWriter instance;
  /**
   * Every sender reads this field when it sends. While it is null, senders whose sendPacket call
   * sits inside a try that catches Exception swallow the NullPointerException. The rest pass it on
   * to their caller.
   */
  public SocketClient connection;
  public static int map;
  public static int X;
  public static int Y;

  /**
   * Returns the same writer on every call after the first, creating it only while instance is
   * still null.
   */
  public static PacketWriter getInstance() {
    if (instance == null)
      instance = new PacketWriter();
    return instance;
  }

  /**
   * Each request gets a new buffer for its command, so bytes from one request never share a buffer
   * with the next. The senders that call the ByteStreamBuffer constructor directly get the same
   * kind of buffer.
   */
  private static ByteStreamBuffer createBuffer(byte command) {
    return new ByteStreamBuffer(command);
  }

  /**
   * Sends index and then value as one byte each. If either write or the send throws, the exception
   * is swallowed. In that case sendPacket is skipped, so a half-written request is never sent.
   */
  public final void sendPair(int index, int value) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) -25);
    try {
      stream.getDataOut().writeByte(index);
      stream.getDataOut().writeByte(value);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  /**
   * Same two-byte layout as sendPair, but under its own command, so only the command byte tells
   * the server which of the two it received.
   */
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
   * b2 is compared as a byte, so every other value, negatives included, is written. For example,
   * (5, 100) sends the single byte 5, while (5, 3) sends 5 and then 3.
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

  /**
   * A call with a byte argument resolves to this overload; an int argument picks sendByte(int),
   * which uses a different command. A failure here prints its stack trace rather than being
   * dropped silently.
   */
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

  /**
   * One byte under command 104. Because the argument count differs, a call to sendSignal with no
   * arguments goes to the command-only overload instead.
   */
  public final void sendSignal(int s1) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 104);
    try {
      stream.getDataOut().writeByte(s1);
      connection.sendPacket(stream);
    } catch (Exception ignored) {
    }
  }

  /**
   * One byte followed by three UTF strings. A null string makes writeUTF throw
   * NullPointerException; the catch absorbs it and nothing is sent. The same happens for a string
   * longer than 65535 encoded bytes.
   */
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
   * Sub byte 0 of command 94, followed by index and value as bytes: three payload bytes.
   * sendWithShort is sub 1 of the same command.
   */
  public final void sendFramed(int index, int value) {
    ByteStreamBuffer stream;
    stream = createBuffer((byte) 94);
    try {
      stream.getDataOut().writeByte(0);
      stream.getDataOut().writeByte(index);
      stream.getDataOut().writeByte(value);
      connection.sendPacket(stream);
      stream.close();
    } catch (Exception ignored) {
    }
  }

  /**
   * Sub byte 1 of command 94, then two bytes and a short: five payload bytes in all.
   */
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
   * Layout: the boolean, buildId and price as bytes, a short id, flag as a four-byte int, and the
   * trailing byte. With item null and itemId 7, the short is 7 and the trailing byte is 1. With an
   * item whose bonus is 12, the short is 12 and the trailing byte is 0, whatever itemId holds.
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
   * Fields go out in a different order from the parameters: price and x1 as bytes, flag and x2 as
   * shorts, then buildId as a byte. That makes seven payload bytes.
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

  /**
   * Payload is a zero byte followed by typ as a short. The command parameter does not affect the
   * bytes written.
   */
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

  /**
   * A call with an int argument resolves to this overload, under command 86. A short argument
   * picks sendShort(short), whose command differs.
   */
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

	/**
	 * The int overload of sendByte, chosen whenever the argument is not already typed byte. It
	 * writes one byte and closes the buffer after sending.
	 */
	public final void sendByte(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0xa5 ^ 0xf0));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * A request made of the command byte alone, with no payload.
	 */
	public final void sendEmpty() {
		ByteStreamBuffer buffer = createBuffer((byte) (0xe ^ 0x5c));
		try {
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	/**
	 * Despite the name, value goes out as a short, so the payload is three bytes: b, then the low
	 * 16 bits of value.
	 */
	public final void sendByteAndInt(byte b, int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x19 ^ 0x56));
		try {
			buffer.getDataOut().writeByte(b);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	/**
	 * Chosen over sendShort(int) only when the argument is typed short. It writes the same two
	 * bytes as that overload, but under a different command.
	 */
	public final void sendShort(short value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0xc3 ^ 0x88));
		try {
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	/**
	 * The short comes first, then the byte. showItem, showEquippedItem and useItem(short, byte)
	 * all reach the server through this layout.
	 */
	public final void sendShortAndByte(short value, byte b) {
		ByteStreamBuffer buffer = createBuffer((byte) (0xe ^ 0x42));
		try {
			buffer.getDataOut().writeShort(value);
			buffer.getDataOut().writeByte(b);
			connection.sendPacket(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One byte. The buffer is handed to sendPacket without a close call afterwards.
	 */
	public final void sendByteNoFlush(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x6e ^ 0x26));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	/**
	 * The payload is always a single zero byte; the value argument never reaches the packet.
	 */
	public final void sendZeroByte(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x29 ^ 0x6e));
		try {
			buffer.getDataOut().writeByte(0xc8 ^ 0xc8);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (IOException e) {

		}
	}

	/**
	 * One byte of value, with the buffer closed once sendPacket returns.
	 */
	public final void sendByteFlush(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x72 ^ 0x3f));
		try {
			buffer.getDataOut().writeByte(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Field order: the three caller strings, a system property string, three GameMidlet strings, a
	 * zero byte, the screen width as a short, the touch flag byte, and the page level byte. Only
	 * IOException is caught here, so a NullPointerException from a null string leaves the method
	 * before anything is sent.
	 */
	public final void sendClientInfo(String first, String second, String third) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x9e ^ 0x9f));
		try {
			buffer.getDataOut().writeUTF(first);
			buffer.getDataOut().writeUTF(second);
			buffer.getDataOut().writeUTF(third);
			// systemProperty short-circuits an empty key and returns it unchanged instead of
			// querying System.getProperty.
			buffer.getDataOut().writeUTF(
					systemProperty(StringDecoder.decryptString("")));
			GameMidlet.debugLabelC.trim();
			buffer.getDataOut().writeUTF(GameMidlet.debugLabelC);
			buffer.getDataOut().writeUTF(GameMidlet.resourceTextD);
			buffer.getDataOut().writeUTF(GameMidlet.resourceTextE);
			buffer.getDataOut().writeByte(0xae ^ 0xae);
			buffer.getDataOut().writeShort(GameState.width);
			// Writes -1 in touch mode and 0 otherwise, so the flag arrives as the byte 0xFF or
			// 0x00.
			buffer.getDataOut().writeByte(
					GameState.touchMode ? -1 : 0xb5 ^ 0xb5);
			// level of the selected page, or 0 when the index is past the end
			int index;
			// Worked case: with pageLevels.length 5, a selected value of 4 writes pageLevels[4],
			// and a selected value of 5 writes 0.
			buffer.getDataOut().writeByte(
					(index = StageScreen2.selected) > StageScreen2.pageLevels.length
							- (0x8d ^ 0x8c) ? 0x8c ^ 0x8c
							: (int) StageScreen2.pageLevels[index]);
			this.connection.sendPacket(buffer);
			buffer.close();
		} catch (IOException e) {

		}
	}

	/**
	 * A single fixed payload byte that does not depend on any argument.
	 */
	public final void sendOneByte() {
		ByteStreamBuffer buffer = createBuffer((byte) (0xa5 ^ 0xe6));
		try {
			buffer.getDataOut().writeByte(0x55 ^ 0x54);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * A four-byte int. Many of the forwarding methods further down send their single id through
	 * here, so widening a short keeps its sign: -1 becomes FF FF FF FF.
	 */
	public final void sendInt(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x7d ^ 0x4d));
		try {
			buffer.getDataOut().writeInt(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * The second argument is written first, as a byte, and then value as a short. Calls with two
	 * ints resolve here. A call with a byte and a short resolves to the other sendByteShort, which
	 * uses a different command and writes the short first.
	 */
	public final void sendByteShort(int value, int second) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x4b ^ 0x7a));
		try {
			buffer.getDataOut().writeByte(second);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * A zero byte followed by value as a short: three payload bytes.
	 */
	public final void sendZeroShort(int value) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x80 ^ 0xc2));
		try {
			buffer.getDataOut().writeByte(0x90 ^ 0x90);
			buffer.getDataOut().writeShort(value);
			connection.sendPacket(buffer);
			buffer.close();
		} catch (Exception e) {

		}
	}

	/**
	 * Value as a short, then second as a byte. complete(short, int) relies on this order.
	 */
	public final void sendShortByte(int value, int second) {
		ByteStreamBuffer buffer = createBuffer((byte) (0x96 ^ 0xf3));
		try {
			buffer.getDataOut().writeShort(value);
			buffer.getDataOut().writeByte(second);
			connection.sendPacket(buffer);
		} catch (Exception e) {

		}
	}

	/**
	 * The action byte comes before the id short. sendActionType4, sendActionType3 and
	 * sendActionType2 use this same command and fix the first byte themselves, so sendAction(id,
	 * 4) produces the same bytes as sendActionType4(id).
	 */
	public final void sendAction(int id, int action) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (11 ^ 73));
		try {
			msg.getDataOut().writeByte(action);
			msg.getDataOut().writeShort(id);
			connection.sendPacket(msg);
			msg.close();
		} catch (Exception e)

		{
		}

	}

	/**
	 * A fixed action byte followed by the id as a short: the same three-byte shape as sendAction.
	 */
	public final void sendActionType4(int id) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (27 ^ 89));
		try {
			msg.getDataOut().writeByte(188 ^ 184);
			msg.getDataOut().writeShort(id);
			connection.sendPacket(msg);
			msg.close();
		} catch (Exception e)

		{
		}
	}

	/**
	 * Same shape as sendActionType4, with a different fixed action byte.
	 */
	public final void sendActionType3(int id) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (192 ^ 130));
		try {
			msg.getDataOut().writeByte(158 ^ 157);
			msg.getDataOut().writeShort(id);
			connection.sendPacket(msg);
			msg.close();
		} catch (Exception e)

		{
		}
	}

	/**
	 * Mode 0 sends the target as a short, mode 1 as a byte followed by the
	 * extra value, mode 2 as a byte only.
	 */
	public final void sendActionType2(short target, int mode, int extra) {
		// Any mode other than 0, 1 or 2 sends just the fixed first byte and the mode byte. In
		// modes 1 and 2 the target is cut to its low byte, so a target of 300 arrives as 44.
		ByteStreamBuffer msg = createBuffer(
				(byte) (80 ^ 18));
		try {
			msg.getDataOut().writeByte(169 ^ 171);
			msg.getDataOut().writeByte(mode);
			if (mode == 0) {
				msg.getDataOut().writeShort(target);
			} else if (mode == (82 ^ 83)) {
				msg.getDataOut().writeByte(target);
				msg.getDataOut().writeShort(extra);
			} else if (mode == (174 ^ 172)) {
				msg.getDataOut().writeByte(target);
			}
			connection.sendPacket(msg);
			msg.close();

		} catch (Exception e)

		{
		}
	}

	/**
	 * The type byte first, then the id as a short. send(int, byte), send(int, int) and
	 * dispatch(int, byte) all produce exactly this packet.
	 */
	public final void sendTypedId(int id, byte type) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (32 ^ 18));
		try {
			msg.getDataOut().writeByte(type);
			msg.getDataOut().writeShort(id);
			connection.sendPacket(msg);
			msg.close();
		} catch (Exception e)

		{
		}
	}

	/**
	 * Nothing is sent while TileMap.moveLocked is set, or when the point matches the tile type
	 * that isTileType checks. Otherwise x and y are divided by 16 to get a tile index, which must
	 * be inside the map. For example, x 40 and y 35 on a map 20 tiles wide give row 2 and column
	 * 2, so index 2 * 20 + 2 = 42 must be below tiles.length.
	 */
	public final void requestMove(int x, int y) {
		if (TileMap.moveLocked) {
			return;
		}
		if (!TileMap.isTileType(x, y, 49 ^ 51)) {
			// only send when the 16-pixel tile index lies inside the map
			if (((y / (73 ^ 89)) * TileMap.width + (x / (76 ^ 92))) < TileMap.tiles.length) {
				ByteStreamBuffer msg = createBuffer(
						(byte) (175 ^ 171));
				try {

					msg.getDataOut().writeShort(x);
					msg.getDataOut().writeShort(y);
				} catch (Exception e) {
				}
				// A failed write is swallowed here, and the buffer is still sent and closed below.
				;

				this.connection.sendPacket(msg);
				msg.close();
			}
		}
	}

	/**
	 * The id as a short. sendPacket sits outside the try, so a null connection throws to the
	 * caller instead of being absorbed.
	 */
	public final void sendCommand5(short id) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (174 ^ 171));

		try {
			msg.getDataOut().writeShort(id);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	/**
	 * A short followed by a byte. sendCommand6 has the same layout under a different command.
	 */
	public final void sendCommand9(short id, byte value) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (17 ^ 24));

		try {
			msg.getDataOut().writeShort(id);
			msg.getDataOut().writeByte(value);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	/**
	 * Layout: the type byte, the list size as a byte, then each actor's baseX as a short. Two
	 * actors at 10 and 20 give type, 2, 10, 20: six bytes. A list element that is not an Actor2
	 * throws ClassCastException, which is swallowed, and the partly filled packet is still sent.
	 */
	public final void sendActorList(byte type, Vector actors) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (83 ^ 57));

		try {
			msg.getDataOut().writeByte(type);
			msg.getDataOut().writeByte(actors.size());

			for (int index = 10 ^ 10; index < actors.size(); ++index) {
				msg.getDataOut().writeShort(((Actor2) actors.elementAt(index)).baseX);
			}
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	public final void sendCommand6(short id, byte value) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (142 ^ 136));

		try {
			msg.getDataOut().writeShort(id);
			msg.getDataOut().writeByte(value);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	/**
	 * The payload is always 1, id, 0, value and a zero short: seven bytes. Only id and value come
	 * from the arguments.
	 */
	public final void sendCommand51(short id, byte unusedType, byte value, short unusedAmount) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (62 ^ 13));

		try {
			msg.getDataOut().writeByte(67 ^ 66);
			msg.getDataOut().writeShort(id);
			msg.getDataOut().writeByte(184 ^ 184);
			msg.getDataOut().writeByte(value);
			msg.getDataOut().writeShort(74 ^ 74);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	/**
	 * The id as a short, with the send outside the try, as in sendCommand5.
	 */
	public final void sendCommand7(short id) {
		ByteStreamBuffer msg = createBuffer(
				(byte) (87 ^ 80));

		try {
			msg.getDataOut().writeShort(id);
		} catch (Exception e) {
		}

		this.connection.sendPacket(msg);
		msg.close();
	}

	public final void releaseCommand11() {
		ByteStreamBuffer msg = createBuffer(
				(byte) (186 ^ 177));

		msg.close();
	}

    // Sends a byte followed by an int
    public final void sendByteInt(int a, int b) {
        // The byte b is written before the four-byte int a, the reverse of the parameter order.
        // Only IOException is caught, so other runtime exceptions reach the caller.
        try {
            ByteStreamBuffer m = createBuffer((byte) 13);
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
        // GameSettings.selected must be a valid index into pageLevels. An
        // ArrayIndexOutOfBoundsException is not an IOException, so it leaves the method before the
        // packet is sent.
        ByteStreamBuffer os = createBuffer((byte) 14);
        try {
            os.getDataOut().writeUTF(str);
            os.getDataOut().writeByte(i);
            os.getDataOut().writeByte(j);
            os.getDataOut().writeByte(k);
            os.getDataOut().writeByte(l);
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
        // The command is -1 and the payload is the single fixed byte 2.
        ByteStreamBuffer os = createBuffer((byte) -1);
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
            // The mapping is: kind 3 uses command 18, kind 4 uses 19, and kinds 6 and 7 use -41
            // with the kind byte first. Kind 14 uses -65. For example, (6, 500) sends 6 and then
            // 500 as a short under command -41, while (4, 500) sends only the short under command
            // 19.
            if (b == 3) {
                ByteStreamBuffer m = createBuffer((byte) 18);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            if (b == 4) {
                ByteStreamBuffer m = createBuffer((byte) 19);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            if (b == 7 ||
                b == 6) {
                ByteStreamBuffer m = createBuffer((byte) -41);
                m.getDataOut().writeByte(b);
                m.getDataOut().writeShort(c);
                connection.sendPacket(m);
                m.close();
                return;
            }

            // Kinds other than 3, 4, 6, 7 and 14 return here without building any buffer.
            if (b != 14) {
                return;
            }

            ByteStreamBuffer m = createBuffer((byte) -65);
            m.getDataOut().writeShort(c);
            connection.sendPacket(m);
            return;
        } catch (IOException ost) {
            return;
        }
    }

    /**
     * Command byte only. The buffer is closed whether or not the send throws, because close sits
     * after the try.
     */
    public final void sendEmpty2() {
        ByteStreamBuffer os = createBuffer((byte) 88);
        try {
            connection.sendPacket(os);
        } catch (Exception e) {
        }

        os.close();
    }

    /**
     * Command byte only, under 81. commit() forwards here.
     */
    public final void sendSignal() {
        ByteStreamBuffer os = createBuffer((byte) 81);
        try {
            connection.sendPacket(os);
            os.close();
            return;
        } catch (Exception ost) {
            return;
        }
    }

    /**
     * Two shorts, in parameter order: four payload bytes.
     */
    public final void sendShortPair(short s1, short s2) {
        ByteStreamBuffer os = createBuffer((byte) 21);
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
        // The record is made before the buffer is built, so it stays in place even if the send
        // fails afterwards. Any other value is sent without being recorded.
        if ((i == 84 || i == 123) && !GameScreen3.instance.channel.locked) {
            GameScreen3.instance.channel.lastAction = (byte) i;
            GameScreen3.instance.channel.lastActionTime = System.currentTimeMillis();
        }
        ByteStreamBuffer os = createBuffer((byte) 22);
        try {
            os.getDataOut().writeByte(i);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {
            return;
        }
    }

    /**
     * The orbit origin is set and GameScreen3's target is cleared before anything is written, so
     * both happen even if the send fails. The three values then follow as shorts, six bytes.
     * requestMap and moveToMap pass the map number in the x position.
     */
    public final void sendTripleShort(int x, int y, int vX) {
        OrbitEffect.getInstance().setOrigin(x, y, vX);
        GameScreen3.instance.target = null;
        ByteStreamBuffer os = createBuffer((byte) 12);
        try {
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
        // Uses the same command as sendTripleShort, so the server receives that request with the
        // shorts -500, 0 and 0. The orbit and target side effects do not happen here.
        ByteStreamBuffer os = createBuffer((byte) 12);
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

    /**
     * sendByte2 and sendBytes share command 23 and differ only in payload length, one byte versus
     * two. sendCommand(int) forwards to this method.
     */
    public final void sendByte2(int i) {
        ByteStreamBuffer os = createBuffer((byte) 23);
        try {
            os.getDataOut().writeByte(i);
            connection.sendPacket(os);
            os.close();
            return;
        } catch (IOException ost) {

        }
    }

    public final void sendBytes(int b, int b2)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 23 );

	try
	{
	    packet.getDataOut().writeByte( b );
            packet.getDataOut().writeByte( b2 );

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    /**
     * First sums every entry's pointCount, then writes the total as a short followed by one short
     * per counted point. Entries must be GameConfig; any failure prints its stack trace, and
     * nothing is sent.
     */
    public final void sendItems(Vector vtMove)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 74 );

	try
	{
	    int totalPoints = 0;

	    for ( int index = 0; index < vtMove.size(); index++ )
	    {
		GameConfig move = (GameConfig)vtMove.elementAt( index );

		totalPoints += move.pointCount;
	    }

	    // Worked case: an entry with pointCount 2 and point 7 followed by one with pointCount 1
	    // and point 9 sends 3, 7, 7, 9, eight bytes in all. An empty list sends just the short 0.
	    packet.getDataOut().writeShort( totalPoints );

	    // each move's point is written once per point it counts
	    for ( int index = 0; index < vtMove.size(); index++ )
	    {
		GameConfig move = (GameConfig)vtMove.elementAt( index );

		for ( int count = 0; count < move.pointCount; count++ )
		{
		    packet.getDataOut().writeShort( move.point );
		}
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	    e.printStackTrace();
	}
    }

    /**
     * The short is written before the byte, the opposite of sendByteShort(int, int). play(byte,
     * short) resolves to this overload.
     */
    public final void sendByteShort(byte bType, short type2)
    {
	ByteStreamBuffer packet = createBuffer( (byte) -76 );

	try
	{
	    packet.getDataOut().writeShort( type2 );
	    packet.getDataOut().writeByte( bType );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * Shares command -76 with sendByteShort(byte, short) but carries only the short -10000, with
     * no trailing byte.
     */
    public final void sendPing()
    {
	ByteStreamBuffer packet = createBuffer( (byte) -76 ); {
	try
	{
	    packet.getDataOut().writeShort( -10000 );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
	}
    }

    /**
     * Layout: the count as a byte, then for each entry its mode byte, the looked-up level as a
     * short and a constant short of 1. An entry in mode 3 adds one more byte. So entries in modes
     * 1 and 3 give 1 + 5 + 6 = 12 bytes.
     */
    public final void sendRecords(Vector vtPerform)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 24 );

	try
	{
	    packet.getDataOut().writeByte( vtPerform.size() );

	    for ( int index = 0; index < vtPerform.size(); index++ )
	    {
		Item2 perform = (Item2)vtPerform.elementAt( index );
		MonsterData skill = Lookup.find( perform.itemId );

		packet.getDataOut().writeByte( perform.mode );
		packet.getDataOut().writeShort( skill.level );
		packet.getDataOut().writeShort( 1 );

		if ( perform.mode == 3 )
		{
		    // In mode 3 the extra byte is the state count when that count is zero or more, and the
		    // entry's typeId when it is negative.
		    if (Constants.fetchState().count >= 0)
		    {
			packet.getDataOut().writeByte( Constants.fetchState().count );
		    }
		    else
		    {
			packet.getDataOut().writeByte( skill.typeId );
		    }
		}
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException ex )
	{
	}
    }

    public final void sendRowList(Vector vtPerformMounts)
    {
	// Uses command 24 like sendRecords, but every entry carries the fixed mode 4, then slot and
	// duration as shorts, five bytes each, and never the mode-3 extra byte.
	ByteStreamBuffer packet = createBuffer( (byte) 24 );

	try
	{
	    packet.getDataOut().writeByte( vtPerformMounts.size() );

	    for ( int i = 0; i < vtPerformMounts.size(); i++ )
	    {
		Item2 performMounts = (Item2)vtPerformMounts.elementAt( i );

		packet.getDataOut().writeByte( 4 );
		packet.getDataOut().writeShort( performMounts.slot );
		packet.getDataOut().writeShort( performMounts.duration );
	    }

	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    /**
     * A single UTF string under command 27. A null string throws NullPointerException, which is
     * not an IOException and so reaches the caller.
     */
    public final void sendString(String str)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 27 );

	try
	{

	    packet.getDataOut().writeUTF( str );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}

    }

    /**
     * Command byte only, under 70.
     */
    public final void flushTransport()
    {
	ByteStreamBuffer packet = createBuffer( (byte) 70 );

	try
	{
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( Exception e )
	{
	}
    }

    /**
     * A single short under command 68. sendId and sendStatus share this shape under commands 69
     * and 28.
     */
    public final void sendShort2(short value)
    {
        ByteStreamBuffer packet = createBuffer( (byte) 68 );

        try
        {
            packet.getDataOut().writeShort( value  );
            connection.sendPacket( packet );
            packet.close();
        }
        catch ( IOException e )
        {
        }
    }

    public final void sendId(short id)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 69 );

	try
	{
	    packet.getDataOut().writeShort( id );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    public final void sendStatus(short s)
    {
	ByteStreamBuffer packet = createBuffer( (byte) 28 );

	try
	{
	    packet.getDataOut().writeShort( s );
	    connection.sendPacket( packet );
	    packet.close();
	}
	catch ( IOException e )
	{
	}
    }

    /**
     * Short first, then byte: three payload bytes.
     */
    public final void sendShortThenByte(short first, byte second) {
        ByteStreamBuffer message = createBuffer((byte)(157 ^ 211));
        try {
            message.getDataOut().writeShort(first);
            message.getDataOut().writeByte(second);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    /**
     * One short. sendShortAlt writes the same shape under a different command.
     */
    public final void sendShort3(short value) {
        ByteStreamBuffer message = createBuffer((byte)(134 ^ 155));
        try {
            message.getDataOut().writeShort(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    public final void sendShortAlt(short value) {
        ByteStreamBuffer message = createBuffer((byte)(6 ^ 59));
        try {
            message.getDataOut().writeShort(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    /**
     * Command byte only. There is no try block at all, so any exception from sendPacket goes to
     * the caller.
     */
    public final void sendPacket() {
        ByteStreamBuffer message = createBuffer((byte)(171 ^ 180));
        this.connection.sendPacket(message);
        message.close();
    }

    /**
     * Called with two ints, this overload is chosen. A short second argument picks
     * sendByteAndShort(int, short), which uses a different command but writes the same
     * byte-then-short layout.
     */
    public final void sendByteAndShort(int first, int second) {
        ByteStreamBuffer message = createBuffer((byte)(107 ^ 73));
        try {
            message.getDataOut().writeByte(first);
            message.getDataOut().writeShort(second);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    /**
     * One byte. setMode forwards here.
     */
    public final void sendByte3(int value) {
        ByteStreamBuffer message = createBuffer((byte)(60 ^ 24));
        try {
            message.getDataOut().writeByte(value);
            this.connection.sendPacket(message);
            message.close();
        } catch (IOException e) {
        }
    }

    /**
     * The two caller strings come first, followed by the same three GameMidlet strings that close
     * sendClientInfo's string block. sendPacket sits after the try, so a failed write still sends
     * whatever was written before it.
     */
    public final void sendStringPairWithInfo(String first, String second) {
        ByteStreamBuffer message = createBuffer((byte)(37 ^ 2));
        try {
            message.getDataOut().writeUTF(first);
            message.getDataOut().writeUTF(second);
            GameMidlet.debugLabelC.trim();
            message.getDataOut().writeUTF(GameMidlet.debugLabelC);
            message.getDataOut().writeUTF(GameMidlet.resourceTextD);
            message.getDataOut().writeUTF(GameMidlet.resourceTextE);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
        message.close();
    }

    /**
     * The type byte comes before the id short. (300, 1, true) gives 1, 300, true: four bytes. Type
     * 2 leaves the flag out and gives three bytes.
     */
    public final void sendShortByteFlag(short id, byte type, boolean flag) {
        ByteStreamBuffer message = createBuffer((byte)(172 ^ -167));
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

    /**
     * Two UTF strings. Because the send is outside the try, a failure on the second string still
     * sends the first.
     */
    public final void sendStringPair(String first, String second) {
        ByteStreamBuffer message = createBuffer((byte)(155 ^ -160));
        try {
            message.getDataOut().writeUTF(first);
            message.getDataOut().writeUTF(second);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendString2(String text) {
        ByteStreamBuffer message = createBuffer((byte)(68 ^ -66));
        try {
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    /**
     * Both sendByteThenShort overloads write the byte before the short, but under different
     * commands. A call typed (short, byte) picks the other overload; a call typed (int, byte)
     * picks this one.
     */
    public final void sendByteThenShort(int value, byte type) {
        ByteStreamBuffer message = createBuffer((byte)(163 ^ -166));
        try {
            message.getDataOut().writeByte(type);
            message.getDataOut().writeShort(value);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    /**
     * Two bytes in parameter order; the int second is cut to its low byte.
     */
    public final void sendTwoBytes(byte first, int second) {
        ByteStreamBuffer message = createBuffer((byte)(172 ^ -172));
        try {
            message.getDataOut().writeByte(first);
            message.getDataOut().writeByte(second);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    /**
     * Command byte only. flushQueue and sendEmpty3 are the same shape under their own commands.
     */
    public final void queuePacket() {
        ByteStreamBuffer message = createBuffer((byte)(81 ^ -90));
        this.connection.sendPacket(message);
    }

    /**
     * The id short first, then the UTF text. send(short, String) forwards here.
     */
    public final void sendShortString(short id, String text) {
        ByteStreamBuffer message = createBuffer((byte)(69 ^ -77));
        try {
            message.getDataOut().writeShort(id);
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    /**
     * GameState.refresh runs before the buffer exists, so the refresh happens even when the write
     * or send fails.
     */
    public final void sendShortAfterReset(int value) {
        GameState.refresh();
        ByteStreamBuffer message = createBuffer((byte)(22 ^ -30));
        try {
            message.getDataOut().writeShort(value);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void sendText(String text) {
        ByteStreamBuffer message = createBuffer((byte)(154 ^ -151));
        try {
            message.getDataOut().writeUTF(text);
        } catch (IOException e) {
        }
        this.connection.sendPacket(message);
    }

    public final void flushQueue() {
        ByteStreamBuffer message = createBuffer((byte)(135 ^ -139));
        this.connection.sendPacket(message);
    }

    public final void sendEmpty3()
    {
        ByteStreamBuffer bs = createBuffer((byte)-15);
        connection.sendPacket(bs);
    }

    public final void writeString(String value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-16);
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * The type byte always goes first. Type 0 adds the string, type 2 adds send_id as an int, and
     * any other type sends the type byte alone. For example, ("x", 2, 9) sends 2 followed by the
     * int 9, and the string is ignored.
     */
    public final void writeTagged(String value, byte type, int send_id)
    {
        ByteStreamBuffer bs = createBuffer((byte)-17);
        try
        {
            bs.getDataOut().writeByte(type);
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
        connection.sendPacket(bs);
    }

    public final void writeLabel(String value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-18);
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * Calls GameState.refresh first, as sendShortAfterReset does, then writes two bytes.
     */
    public final void writeBytePair(int value1, int value2)
    {
        GameState.refresh();
        ByteStreamBuffer bs = createBuffer((byte)-19);
        try
        {
            bs.getDataOut().writeByte(value1);
            bs.getDataOut().writeByte(value2);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    public final void writeIntValue(int value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-20);
        try
        {
            bs.getDataOut().writeInt(value);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    public final void writeShortValue(int value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-21);
        try
        {
            bs.getDataOut().writeShort(value);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    public final void writeShortByte(short value1, byte value2)
    {
        ByteStreamBuffer bs = createBuffer((byte)-22);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * value2 is written first as a byte, then value1 as a short. value3 follows only when value2
     * is 0. So (7, 0, 3) sends 0, 7, 3, while (7, 1, 3) sends 1 and 7. award forwards here.
     */
    public final void writeConditional(short value1, int value2, byte value3)
    {
        ByteStreamBuffer bs = createBuffer((byte)-23);
        try
        {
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
        connection.sendPacket(bs);
    }

    // The argument is not sent; the payload is always a single zero byte.
    public final void writeZeroByte(int value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-24);
        try
        {
            bs.getDataOut().writeByte(0);
        }
        catch (Exception ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * Four bytes in parameter order. A call whose last argument is an int resolves to the int
     * overload further down, which casts that argument and then calls this method.
     */
    public final void writeFourBytes(int value1, int value2, int value3, byte value4)
    {
        ByteStreamBuffer bs = createBuffer((byte)-27);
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
        connection.sendPacket(bs);
    }

    public final void writeStringLogged(String value)
    {
        ByteStreamBuffer bs = createBuffer((byte)-28);
        try
        {
            bs.getDataOut().writeUTF(value);
        }
        catch (IOException ex2)
        {
            ex2.printStackTrace();
        }
        connection.sendPacket(bs);
    }

    /**
     * Despite the name, value3 goes out as a byte, so the payload is a short and two bytes: four
     * bytes in all. A value3 of 256 arrives as 0.
     */
    public final void writeShortByteInt(int value1, byte value2, int value3)
    {
        ByteStreamBuffer bs = createBuffer((byte)-30);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeByte(value3);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * A short, a byte and a UTF string.
     */
    public final void writeShortByteString(int value1, byte value2, String value3)
    {
        ByteStreamBuffer bs = createBuffer((byte)-31);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeUTF(value3);
        }
        catch (IOException _ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * A short, a byte, a UTF string, then value4 cut to one byte.
     */
    public final void writeRecord(int value1, byte value2, String value3, int value4)
    {
        ByteStreamBuffer bs = createBuffer((byte)-32);
        try
        {
            bs.getDataOut().writeShort(value1);
            bs.getDataOut().writeByte(value2);
            bs.getDataOut().writeUTF(value3);
            bs.getDataOut().writeByte(value4);
        }
        catch (Exception ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * Each of the first two values is divided by 16 with integer division before being cut to a
     * byte. 100 sends 6 and 47 sends 2, while 4096 gives 256, which arrives as 0.
     */
    public final void writeDividedBytes(int value1, int value2, short value3)
    {
        ByteStreamBuffer bs = createBuffer((byte)-33);
        try
        {
            bs.getDataOut().writeByte(value1 / 16);
            bs.getDataOut().writeByte(value2 / 16);
            bs.getDataOut().writeShort(value3);
        }
        catch (Exception ex)
        {
        }
        connection.sendPacket(bs);
    }

    /**
     * One byte.
     */
    public final void sendByteValue(int var_nap) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffff93 ^ 0xffffff4e));
        try {
            buffer.getDataOut().writeByte(var_nap);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    /**
     * Any type other than 1 sends the type byte alone. Type 1 adds the count byte and each entry's
     * x as a short, so entries must be PositionData.
     */
    public final void sendTypeWithPositions(int rectX, Vector clan) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffff1f ^ 0xffffffc3));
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

    /**
     * Layout: the count of items as a byte, each item's bonus as a short, then every byte of b
     * with no count of its own. Two items and three bytes give 1 + 4 + 3 = 8 payload bytes.
     */
    public final void sendItemsAndBytes(Vector id, byte[] b) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffffc8 ^ 0xb));
        try {
            buffer.getDataOut().writeByte(id.size());
            for (int i = 0; i < id.size(); i++) {
                Item2 item = (Item2) id.elementAt(i);
                buffer.getDataOut().writeShort(item.bonus);
            }
            for (int i = 0; i < b.length; i++) {
                buffer.getDataOut().writeByte(b[i]);
            }
        } catch (IOException e) {
        }
        connection.sendPacket(buffer);
    }

    /**
     * One byte.
     */
    public final void sendByteChoice(int last) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffffba ^ 0x61));
        try {
            buffer.getDataOut().writeByte(last);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    /**
     * to is written before from, the reverse of the parameter order. Calls typed (short, byte)
     * resolve here.
     */
    public final void sendByteThenShort(short from, byte to) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffffce ^ 0x1d));
        try {
            buffer.getDataOut().writeByte(to);
            buffer.getDataOut().writeShort(from);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }

    /**
     * For example, (-1, 4, 9) sends -1, 4, 9, while (3, 4, 9) sends only 3.
     */
    public final void sendOptionalTriple(int rectX, int rectY, int cmd) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffffc5 ^ 0x15));
        try {
            // -1 is followed by two more bytes
            if (rectX == -1) {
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

    /**
     * Only the low byte of the short reaches the packet, so a pickupId of 300 arrives as 44.
     */
    public final void sendShortAsByte(short pickupId) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff48 ^ 0x87));
        try {
            buffer.getDataOut().writeByte(pickupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    /**
     * Layout: Constants.marker as a byte, cradius as a short, then every byte of rows 0 up to max
     * - 1, with no row count or row length written. If max is larger than arint.length, the loop
     * throws. The trace is printed, and the packet goes out holding the rows written so far.
     */
    public final void sendByteRows(short max, short cradius, byte[][] arint) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff58 ^ 0x94));
        try {
            buffer.getDataOut().writeByte(Constants.marker);
            buffer.getDataOut().writeShort(cradius);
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

    /**
     * Order: rectY as a byte, rectX as a short, rectR as a short, rectXs as a byte: six bytes. The
     * item-request forwarders below rely on this mapping.
     */
    public final void sendFourValues(short rectX, int rectY, int rectR, int rectXs) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff8c ^ 0x30));
        try {
            buffer.getDataOut().writeByte(rectY);
            buffer.getDataOut().writeShort(rectX);
            buffer.getDataOut().writeShort(rectR);
            buffer.getDataOut().writeByte(rectXs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    /**
     * Chosen when the second argument is typed short. Byte x, then short y.
     */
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

    /**
     * One short under its own command.
     */
    public final void sendShortValue(short id) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff50 ^ 0x9d));
        try {
            buffer.getDataOut().writeShort(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    /**
     * The mode byte, then name as a short. select(int, int) forwards here.
     */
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

    /**
     * 0xffffffff cut to a byte is 0xFF, so the payload is the byte -1 followed by parti as a
     * short.
     */
    public final void sendMinusOneAndShort(int parti) {
        ByteStreamBuffer buffer = new ByteStreamBuffer((byte) (0xffffff07 ^ 0xc0));
        try {
            buffer.getDataOut().writeByte(0xffffffff);
            buffer.getDataOut().writeShort(parti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        connection.sendPacket(buffer);
    }

    /**
     * One byte. The buffer comes from the constructor directly, which matches what createBuffer
     * returns.
     */
    public final void sendSingleByte(int p1) {
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) 87);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(p1);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.connection.sendPacket(packet);
    }

    /**
     * A byte, a short and a byte: four bytes. sendFixedBytes, sendSlot and writeIntShortByte all
     * resolve here.
     */
    public final void sendByteShortByte(int p1, int p2, int p3) {
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) -64);
        try
        {
            DataOutputStream stream = packet.getDataOut();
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

    /**
     * The payload is the single fixed byte 5.
     */
    public final void sendTerminator() {
        ByteStreamBuffer packet = createBuffer((byte) 66);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(5);
            this.connection.sendPacket(packet);
            // The buffer is closed only after the packet has been handed to
            // sendPacket.
            packet.close();
        } catch (Exception ignored) {}
    }

    /**
     * p2 is written before p1.
     */
    public final void sendReversedBytes(int p1, int p2) {
        ByteStreamBuffer packet = createBuffer((byte) -66);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(p2);
            stream.writeByte(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Despite the name, p1 goes out as a short, followed by the byte p2.
     */
    public final void sendIntAndByte(int p1, byte p2) {
        ByteStreamBuffer packet = createBuffer((byte) -67);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeShort(p1);
            stream.writeByte(p2);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Layout: p1 as a short, then p3 and the size of p2 as bytes, then one (short id, byte value)
     * pair per element, then 0xFF. The ids and values are parsed from strings, and p4 is read at
     * the same indexes as p2. A string that does not parse throws NumberFormatException, which
     * stops the method before sendPacket, so nothing is sent.
     */
    public final void sendParallelLists(int p1, Vector p2, int p3, Vector p4, int p5) {
        ByteStreamBuffer packet = createBuffer((byte) -69);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeShort(p1);
            stream.writeByte(p3);
            stream.writeByte(p2.size());

            for (int i = 0; i < p2.size(); i++)
            {
                short id = Short.parseShort((String)p2.elementAt(i));
                stream.writeShort(id);
                byte val = Byte.parseByte((String)p4.elementAt(i));
                stream.writeByte(val);
            }
            // Closes the list. 255 as a byte is 0xFF.
            stream.writeByte(255);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Command 62 carries a sub byte. This is sub 0, followed by p2 as a short and p3 and p4 as
     * ints: eleven payload bytes.
     */
    public final void sendHeaderWithInts(int p1, int p2, int p3, int p4) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(0);
            stream.writeShort(p2);
            stream.writeInt(p3);
            stream.writeInt(p4);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 3 of command 62: p2 as a byte, then p1 as a short.
     */
    public final void sendByteByteShort(int p1, int p2) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(3);
            stream.writeByte(p2);
            stream.writeShort(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 6 of command 62: the byte p2, the short p1 and the int p3. dispatch(short, int, int) and
     * everything that forwards to it end here. For example, (300, 1, 5000) sends 6, 1, 300, 5000:
     * eight bytes.
     */
    public final void sendByteShortInt(int p1, int p2, int p3) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(6);
            stream.writeByte(p2);
            stream.writeShort(p1);
            stream.writeInt(p3);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 4 of command 62, then one byte.
     */
    public final void sendTaggedByte(int p1) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(4);
            stream.writeByte(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 5 of command 62 with nothing after it.
     */
    public final void sendMarker() {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(5);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 2 of command 62, followed by five bytes.
     */
    public final void sendSixBytes(int p1, int p2, int p3, int p4, int p5) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(2);
            stream.writeByte(p1);
            stream.writeByte(p2);
            stream.writeByte(p3);
            stream.writeByte(p4);
            stream.writeByte(p5);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    /**
     * Sub 7 of command 62, followed by a UTF string.
     */
    public final void sendUtfString(String p1) {
        ByteStreamBuffer packet = createBuffer((byte) 62);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(7);
            stream.writeUTF(p1);
            this.connection.sendPacket(packet);
        } catch (Exception ignored) {}
    }

    // The bots' other names for requests above.
    public final void sendAction(int value1, byte value2, int value3) {
        // The third value is cut to a byte by writeShortByteInt.
        writeShortByteInt(value1, value2, value3);
    }

    public final void sendMenuAction(int value1, byte value2, int value3) {
        writeShortByteInt(value1, value2, value3);
    }

    /**
     * Goes through sendTripleShort, so the orbit origin is also set from (map, x, y) and the
     * current target is cleared.
     */
    public final void requestMap(int map, int x, int y) {
        sendTripleShort(map, x, y);
    }

    public final void sendGrid(short max, short region, byte[][] rows) {
        sendByteRows(max, region, rows);
    }

    public final void sendRegion(short max, short region, byte[][] rows) {
        sendByteRows(max, region, rows);
    }

    // The target bots' skill request: the skill of key slot `slot` on the actor with this id (cmd 51, as the
    // character's auto-buff sends it). PauseGroup and PauseJobThree call it useSkill, PauseWorker select,
    // PauseController queueAction/queueMove, StartupTaskNine interact.
    public final void useSkill(int id, byte slot) {
        // The id is cast to a short, so ids above 32767 wrap: 40000 is sent as -25536.
        sendCommand51((short) id, (byte) 0, slot, (short) 0);
    }

    public final void select(int id, byte slot) {
        useSkill(id, slot);
    }

    public final void queueAction(int id, byte slot) {
        useSkill(id, slot);
    }

    public final void queueMove(int id, byte slot) {
        useSkill(id, slot);
    }

    public final void interact(int id, byte slot) {
        useSkill(id, slot);
    }

    // AutoSkillBot: the skill of key slot `slot` on several actors at once.
    public final void assignSkill(byte slot, Vector actors) {
        // The slot becomes sendActorList's type byte, followed by the actor count and each actor's
        // baseX.
        sendActorList(slot, actors);
    }

    // The 4-value item request the board bots send for each ready item (bonus, 4, 0, 0).
    public final void sendItemAction(short id, int a, int b, int c) {
        sendFourValues(id, a, b, c);
    }

    public final void sendItemCommand(short id, int a, int b, int c) {
        sendFourValues(id, a, b, c);
    }

    // Uses the bag item with this id, as sendInt does for the other bots.
    public final void useItem(short id) {
        // The short is widened to an int and sent as four bytes.
        sendInt(id);
    }

    public final void moveToMap(int map, int x, int y) {
        sendTripleShort(map, x, y);
    }

    // What the bots send after sendTrackedByte(19) when they start a task.
    public final void sendFollowUp() {
        sendPacket();
    }

    /**
     * Goes through sendTrackedByte, so the values 84 and 123 are also recorded on the channel.
     */
    public final void sendRequest(int value) {
        sendTrackedByte(value);
    }

    // AutoPlayThread: a byte pair; 100 as the second byte leaves it out.
    public final void post(byte b1, byte b2) {
        sendBytePair(b1, b2);
    }

    // AutoRunner: an id with a type byte (0, 1 and the character's id, 2).
    public final void send(int id, byte type) {
        sendTypedId(id, type);
    }

    // BackgroundWorker4 before it travels; AutomationThread2 sends sendByteNoFlush(0) at the same point.
    public final void resetAction(int value) {
        sendByteNoFlush(value);
    }

    // Opens panel n, as sendByte2(6) opens the shop (SetSwitcher, ControlUpdater, StartupTaskNine).
    public final void sendCommand(int panel) {
        // The one-argument sendCommand. Calls with two ints go to the other sendCommand, which
        // uses command 109.
        sendByte2(panel);
    }

    // Requests whose command the code does not show; each is sent as the existing request of its shape.
    public final void sendItem(int id) {
        // An int argument resolves to sendShort(int), under command 86, not to the short overload.
        sendShort(id);
    }

    public final void sendSelect(int code) {
        sendZeroShort(code);
    }

    /**
     * Resolves to sendByteShort(int, int), so sub goes out first as a byte and value follows as a
     * short.
     */
    public final void sendRequest(int value, int sub) {
        sendByteShort(value, sub);
    }

    /**
     * A second argument typed byte picks select(int, byte) and the skill request instead. An int
     * second argument resolves here and sends mode and value under sendModeAndValue's command.
     */
    public final void select(int mode, int value) {
        sendModeAndValue(mode, value);
    }

    // PauseSendJob: the request id, then the ids and flags RequestStateTask collected for the chosen number.
    public final void sendJob(int request, Vector ids, int number, Vector flags, int unused) {
        sendParallelLists(request, ids, number, flags, unused);
    }

    // Asks for an object (a monster) that is not set up yet by its id: cmd 20, I id. The server answers with
    // MessageHandler's MONSTER message for it.
    public final void requestObject(int id) {
        // The id is a full four-byte int.
        ByteStreamBuffer msg = createBuffer((byte) 20);
        try {
            msg.getDataOut().writeInt(id);
            connection.sendPacket(msg);
            msg.close();
        } catch (Exception e) {
        }
    }

    // Asks for an item's description (MenuCanvas2, when an item is first focused); Board asks the
    // same with sendPair.
    public final void requestItemInfo(int itemId, int charId) {
        // Both ids are cut to one byte each by sendPair, so an itemId of 300 arrives as 44.
        sendPair(itemId, charId);
    }

    // writeFourBytes with the last byte given as an int (a 0/1 flag).
    public final void writeFourBytes(int value1, int value2, int value3, int value4) {
        // Chosen when all four arguments are ints. The cast keeps only the low byte of value4.
        writeFourBytes(value1, value2, value3, (byte) value4);
    }

    // PollingThread3's three-value request: the caller's name for sendByteShortByte (cmd -64), the one
    // request of three values that no other caller uses.
    public final void sendFixedBytes(int value1, int value2, int value3) {
        sendByteShortByte(value1, value2, value3);
    }

    // PageFlipper's request: the same (0 or 1, slot, channel) shape as ItemSlot's, sendByteShortByte (cmd -64).
    public final void sendSlot(int action, int slot, int channel) {
        sendByteShortByte(action, slot, channel);
    }

    // Requests their callers name so and that no part of PacketWriter builds under that name; each is sent as
    // the existing request of its shape.
    // An action (1..3) on an entry of ItemListPanel's list, and on a saved entry (T_thucay): B action, S index.
    public final void sendListAction(int index, int action) {
        // Resolves to sendByteShort(int, int), so action goes first as a byte and index follows as
        // a short.
        sendByteShort(index, action);
    }

    public final void sendSlotCommand(int index, int action) {
        sendByteShort(index, action);
    }

    // The 4-value item request (Constants.useItem: bonus, slot, value, flag), as sendItemAction.
    public final void sendFour(int id, int a, int b, int c) {
        // The id is cast to a short before sendFourValues writes it as the second field.
        sendFourValues((short) id, a, b, c);
    }

    // Requests whose command and layout the code does not show; each is defined here, once, with a command
    // that no other request uses, and the stand-in server follows it.
    // The lucky wheel's spin for the prize cell chosen on the grid (BubbleWheel): cmd 35, B cell. The server
    // answers with MessageHandler's WHEEL_RESULT (35).
    public final void sendCursor(int cell) {
        // One byte for the cell.
        ByteStreamBuffer msg = createBuffer((byte) 35);
        try {
            msg.getDataOut().writeByte(cell);
            connection.sendPacket(msg);
            msg.close();
        } catch (Exception e) {
        }
    }

    // Asks for the sprite sheet of an id that SpriteCache does not hold yet: cmd 52, S id. The server answers
    // with MessageHandler's SPRITE (51) for that id.
    public final void sendSpriteRequest(short id) {
        // One short for the id.
        ByteStreamBuffer msg = createBuffer((byte) 52);
        try {
            msg.getDataOut().writeShort(id);
            connection.sendPacket(msg);
            msg.close();
        } catch (Exception e) {
        }
    }

    // Asks again for the image of a map effect whose frame has none (EffectSprite): cmd 53, S id, B a, B b.
    public final void requestImage(short id, int a, int b) {
        // The id as a short, then a and b as one byte each.
        ByteStreamBuffer msg = createBuffer((byte) 53);
        try {
            msg.getDataOut().writeShort(id);
            msg.getDataOut().writeByte(a);
            msg.getDataOut().writeByte(b);
            connection.sendPacket(msg);
            msg.close();
        } catch (Exception e) {
        }
    }

    // Requests their callers name so and that no part of PacketWriter builds under that name (ActionRunner,
    // ActionTask2, ActionTask3, AwardAction, BatchSaver, BufferClearTask, CommandAction, CommandRunner, ConfirmAction,
    // ConnectionGuardTask); each is sent as the existing request of its shape.
    public final void selectById(int id) {
        sendInt(id);
    }

    public final void interactWith(int id, int slot) {
        // slot is cut to a byte before it reaches the skill request.
        interact(id, (byte) slot);
    }

    public final void handleSelection(int index) {
        sendInt(index);
    }

    // An actor id, a zero byte, a value byte and a zero short: the shape of sendCommand51.
    public final void sendAction(int id, byte type, byte value, short amount) {
        sendCommand51((short) id, type, value, amount);
    }

    public final void sendActorCommand(int id, byte type, byte value, short amount) {
        sendCommand51((short) id, type, value, amount);
    }

    public final void award(short id, int a, int b) {
        // a becomes writeConditional's leading byte, so b is sent only when a is 0.
        writeConditional(id, a, (byte) b);
    }

    public final void sendSnapshot(short max, short region, byte[][] rows) {
        sendByteRows(max, region, rows);
    }

    public final void sendItemsWithId(int type, Vector entries) {
        sendTypeWithPositions(type, entries);
    }

    // sendCommand(short,byte,boolean) is sendShortByteFlag (network notes).
    public final void sendCommand(int id, byte type, boolean flag) {
        // The id is cast to a short before sendShortByteFlag writes it after the type byte.
        sendShortByteFlag((short) id, type, flag);
    }

    public final void commit() {
        sendSignal();
    }

    public final void setMode(int mode) {
        sendByte3(mode);
    }

    // A system property of the phone. Its key is a hidden string, and the JVM under the emulator refuses an
    // empty key: that reads as the empty value.
    private static String systemProperty(String key) {
        return key.length() == 0 ? key : System.getProperty(key);
    }

    // Requests their callers name so and that no part of PacketWriter builds under that name (SoundPlayTask,
    // StartupTask, ValueApplier, StateResetter2, TickUpdater, TimerCallback, HandlerTask, StatusReporter4,
    // ControllerTask, TaskRunner3, StateRefresher); each is sent as the existing request of its shape.
    public final void play(byte sound, short offset) {
        // With a byte and a short, this resolves to sendByteShort(byte, short), so offset is
        // written first as a short and sound follows it.
        sendByteShort(sound, offset);
    }

    public final void sendValue(int value) {
        sendInt(value);
    }

    // ValueApplier (10, item.bonus): Options sends the same as sendPair(10, item.bonus).
    public final void sendValue(int index, short value) {
        // The short is widened and then cut to one byte by sendPair, so values above 127 wrap: 200
        // arrives as -56.
        sendPair(index, value);
    }

    public final void onEvent(int code) {
        sendInt(code);
    }

    public final void sendFlag(int value) {
        // Resolves to the int overload of sendByte, not the byte overload with command 108.
        sendByte(value);
    }

    // An id, a 0/1 byte and a value (cmd 62, sub 6: B b, S id, I value).
    public final void dispatch(short id, int b, int value) {
        sendByteShortInt(id, b, value);
    }

    public final void sendSignal(int id, byte type) {
        sendIntAndByte(id, type);
    }

    // The 4-value item request with its sub first (0, bonus, code, mode), as sendItemAction (cmd -68).
    public final void sendRequest(int sub, short id, int code, int mode) {
        // Mapped onto sendFourValues: sub as the first byte, id and code as shorts, mode as the
        // last byte. (0, 12, 5, 0) sends 0, 12, 5, 0.
        sendFourValues(id, sub, code, mode);
    }

    public final void writeList(int type, Vector entries) {
        sendTypeWithPositions(type, entries);
    }

    // Requests their callers name so (ElementTask, IndexedTask2, FlushCommand2, ItemSender, ItemSlot,
    // KeyActionTask, ListNavigator, FrameSequenceAction); each is sent as the existing request of its shape.
    // An id, a type (0 item, 1, 2 table entry) and a value: as HandlerTask's dispatch (cmd 62, sub 6).
    public final void post(int id, int type, int value) {
        // The id is cast to a short before dispatch writes the sub-6 layout.
        dispatch((short) id, type, value);
    }

    // A kind, 1 and an amount, as TimerCallback's dispatch((short) index, 1, value).
    public final void send(short id, int type, int value) {
        dispatch(id, type, value);
    }

    // The 4-value item request (bonus, 0, -1, 0), as sendItemAction (cmd -68).
    public final void sendQuad(int id, int a, int b, int c) {
        sendFourValues((short) id, a, b, c);
    }

    // The 4-value item request with its sub first (0, bonus, slot, 0), as sendRequest (cmd -68).
    public final void sendFourInts(int sub, int id, int code, int mode) {
        sendRequest(sub, (short) id, code, mode);
    }

    // ItemSlot's (1, slot, channel), as sendByteShortByte (cmd -64).
    public final void writeIntShortByte(int action, short slot, byte channel) {
        // The short and byte are widened to ints, and sendByteShortByte writes them back as a
        // short and a byte.
        sendByteShortByte(action, slot, channel);
    }

    // A key, a kind byte and a count: the (int, byte, int) request writeShortByteInt (cmd -30).
    public final void handleKey(int key, byte kind, int count) {
        // count reaches the packet as a single byte.
        writeShortByteInt(key, kind, count);
    }

    // The bag item (0) or the worn item (1) chosen on the item page (flag 22): sendShortAndByte (cmd 76),
    // the one (short, byte) request that no other caller uses.
    public final void showItem(short id) {
        // The trailing byte is 0 here and 1 in showEquippedItem; both use sendShortAndByte's
        // command.
        sendShortAndByte(id, (byte) 0);
    }

    public final void showEquippedItem(short id) {
        sendShortAndByte(id, (byte) 1);
    }

    // An id and the text typed for it, as sendShortString (cmd -10).
    public final void send(short id, String text) {
        sendShortString(id, text);
    }

    // Requests their callers name so (Refresher, ScheduleTask, ShutdownTask3, ShortTask, ShortValueTask,
    // ShowMenuTask, ResultAssembler, Refresher2, ResumeTask, SlotUpdateCommand, RenderTask, SetSwitcher) and
    // that no part of PacketWriter builds under that name; each is sent as the existing request of its shape.
    public final void send(int value) {
        sendInt(value);
    }

    // An id with a type, as send(int, byte).
    public final void send(int id, int type) {
        // The int type is cut to a byte, so this sends the same bytes as send(int, byte).
        sendTypedId(id, (byte) type);
    }

    public final void selectGroup(int id) {
        sendInt(id);
    }

    public final void writeShort(short value) {
        // Resolves to sendShort(short), not the int overload under command 86.
        sendShort(value);
    }

    // A code with a flag byte (ShortValueTask sends -1).
    public final void complete(short code, int flag) {
        // The code goes out as a short, then the flag as a byte; a flag of -1 arrives as 0xFF.
        sendShortByte(code, flag);
    }

    public final void reset() {
        sendEmpty();
    }

    // The network notes: sendItemsWithBytes is sendItemsAndBytes (cmd -61).
    public final void sendItemsWithBytes(Vector items, byte[] bytes) {
        sendItemsAndBytes(items, bytes);
    }

    // A single byte, as sendRequest(int): MaterialBuyThread's sendAction(19) is the bots' sendTrackedByte(19).
    public final void sendAction(int value) {
        // The one-argument sendAction. Calls with two ints build the action packet instead.
        sendTrackedByte(value);
    }

    // ResumeTask passes null as a second value; the request is sendRequest(value).
    public final void sendRequest(int value, Object unused) {
        sendRequest(value);
    }

    // An index, a 0/1 flag and the amount typed (SlotUpdateCommand, SignalForwarder), as dispatch (cmd 62, sub 6).
    public final void sendSlotByte(int index, int flag, int amount) {
        // The index is cast to a short, then sent with the sub-6 layout of command 62.
        dispatch((short) index, flag, amount);
    }

    public final void sendTriple(int index, int flag, int amount) {
        dispatch((short) index, flag, amount);
    }

    // The chosen actor's id with a type byte, as send(int, byte).
    public final void dispatch(int id, byte type) {
        // Same bytes as send(int, byte).
        sendTypedId(id, type);
    }

    // A bag item with a kind byte, as showItem (cmd 76: S id, B kind).
    public final void useItem(short id, byte kind) {
        // Unlike showItem, the kind byte is chosen by the caller.
        sendShortAndByte(id, kind);
    }


    // Requests their callers name so (RedrawAction, PendingAction, RefreshCommand, RefreshTask4) and that no part
    // of PacketWriter builds under that name; each is sent as the existing request of its shape.
    // ItemSlot's (0 or 1, slot, channel) request, as writeIntShortByte (cmd -64).
    public final void sendSlotChannel(int action, short slot, byte channel) {
        // Widened and then written back as a byte, a short and a byte by sendByteShortByte.
        writeIntShortByte(action, slot, channel);
    }

    // An id, a type (0 item, 2 table entry) and a value, as post/dispatch (cmd 62, sub 6).
    public final void open(short id, int type, int value) {
        // The sub-6 layout of command 62, with id as the short and value as the int.
        dispatch(id, type, value);
    }

    // The chosen actor's group, as send(int).
    public final void refreshGroup(int id) {
        sendInt(id);
    }

    // The no-value request, as reset().
    public final void flushBuffer() {
        sendEmpty();
    }

    // StartupTask3's request about the player's current id (GameScreen3.handler.load), sent as sendValue.
    public final void load(int id) {
        // Sends the id as a four-byte int through sendValue and sendInt.
        sendValue(id);
    }

    // The two senders that shared a signature with another part's (cmd -62 sendBytePair, cmd 71 sendZeroByte),
    // kept under names of their own so that their commands stay reachable.
    public final void sendRawBytePair(byte p1, byte p2) {
        // Always writes both bytes, with no special case for 100 as in sendBytePair.
        ByteStreamBuffer packet = new ByteStreamBuffer((byte) -59);
        try
        {
            DataOutputStream stream = packet.getDataOut();
            stream.writeByte(p1);
            stream.writeByte(p2);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        this.connection.sendPacket(packet);
    }

    /**
     * The payload is a single zero byte whatever pickupTime holds.
     */
    public final void sendZeroByteOpen(int pickupTime) {
        ByteStreamBuffer buffer = createBuffer((byte) (0xffffff66 ^ 0xffffffb8));
        try {
            buffer.getDataOut().writeByte(0);
        } catch (Exception e) {
        }
        connection.sendPacket(buffer);
    }
}

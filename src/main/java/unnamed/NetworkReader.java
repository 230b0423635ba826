/*
 * Reads framed packets from a SocketClient's input on its own thread for as long as the session
 * reports it is connected. Each frame has a header byte, then a big-endian length, then the
 * payload. When encryption is on, each byte passes through scrambleByte, and a descrambled header
 * of -128 selects an extended form with a second header byte and a 4-byte length. Packets of kind
 * -40 install a new key and switch encryption on. All other packets go to session.handler, and
 * when reading stops, GameState is notified and the socket is disconnected.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

/**
 * Background thread for reading incoming data from the server
 */
final class NetworkReader implements Runnable {

    private SocketClient session;

    NetworkReader(SocketClient c) {
        this.session = c;
    }

    public final void run() {
        try {
            while (session.isConnected()) {
                // retryCount is incremented once per packet header read.
                SocketClient.retryCount++;

                byte bHeader = session.input.readByte();

                if (session.encrypted) {
                    bHeader = SocketClient.scrambleByte(session, bHeader);
                }

                int iLen = 0;

                // Read packet length
                if (session.encrypted) {
                    int bLen = (int) bHeader;

                    if (bLen == -128) {
                        // Extended length: the real header follows, then four length bytes
                        int ch = (int) session.input.readByte();
                        bHeader = SocketClient.scrambleByte(session, (byte) ch);

                        byte[] aBuffer = new byte[4];

                        aBuffer[0] = session.input.readByte();
                        aBuffer[1] = session.input.readByte();
                        aBuffer[2] = session.input.readByte();
                        aBuffer[3] = session.input.readByte();

                        // Bytes are descrambled from the last to the first
                        iLen = SocketClient.scrambleByte(session, aBuffer[3]) & 255 |
                                (SocketClient.scrambleByte(session, aBuffer[2]) & 255) << 8 |
                                (SocketClient.scrambleByte(session, aBuffer[1]) & 255) << 16 |
                                (SocketClient.scrambleByte(session, aBuffer[0]) & 255) << 24;
                    } else {
                        int b1 = (int) session.input.readByte();
                        int b2 = (int) session.input.readByte();

                        // The first byte after the header is the high byte of the 16-bit length.
                        iLen = (SocketClient.scrambleByte(session, (byte) b1) & 255) << 8
                                | SocketClient.scrambleByte(session, (byte) b2) & 255;
                    }
                } else {
                    // Without encryption the length is an unsigned 16-bit value, so it can never
                    // exceed 65535.
                    iLen = session.input.readUnsignedShort();
                }

                // Only the 4-byte form can come out negative, which happens when its top bit is
                // set.
                if (iLen < 0) {
                    throw new IOException("Invalid packet length");
                }

                // The buffer grows as data actually arrives instead of trusting the header up front
                byte[] bData = new byte[Math.min(iLen, 65535)];
                int pos = 0;
                int read = 0;

                // A read of -1 marks end of stream and stops the loop, while a read of 0 just
                // loops again.
                while (read != -1 && pos < iLen) {
                    if (pos == bData.length) {
                        // The buffer doubles but never goes past iLen, so for iLen 200000 it grows
                        // 65535 to 131070 to 200000.
                        byte[] grown = new byte[(int) Math.min((long) iLen, bData.length * 2L)];
                        System.arraycopy(bData, 0, grown, 0, pos);
                        bData = grown;
                    }

                    read = session.input.read(bData, pos, bData.length - pos);

                    if (read > 0) {
                        pos += read;
                        session.bytesReceived += pos + 5;
                    }
                }

                // This exception is caught by the outer handler, which ends the reading loop.
                if (pos < iLen) {
                    throw new EOFException();
                }

                if (session.encrypted) {
                    // Once pos has reached iLen, bData.length equals iLen, so exactly the payload
                    // bytes are descrambled.
                    for (int j = 0; j < bData.length; j++) {
                        bData[j] = SocketClient.scrambleByte(session, bData[j]);
                    }
                }

                ByteStreamBuffer p = new ByteStreamBuffer(bHeader, bData);

                try {
                    // The key payload is a length byte followed by the key bytes. Each byte is
                    // then XORed with the already transformed byte before it, so raw bytes 1, 2, 4
                    // become 1, 3, 7.
                    if (p.kind == -40) {
                        // Key exchange packet
                        byte keyLen = p.getDataIn().readByte();
                        session.key = new byte[keyLen];

                        for (int i = 0; i < keyLen; i++) {
                            session.key[i] = p.getDataIn().readByte();
                        }

                        for (int i = 0; i < session.key.length - 1; i++) {
                            session.key[i + 1] ^= session.key[i];
                        }

                        session.encrypted = true;
                        // The key packet is not passed to the handler, and encryption applies
                        // starting with the next header byte.
                        continue;
                    }

                    session.handler.handlePacket(p);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Exception e) {

        }

        // When more than 500 ms have passed since session.timestamp, onTimeout is called, and
        // otherwise onTick is called.
        if (session.connected) {
            if (session.handler != null) {
                if (System.currentTimeMillis() - session.timestamp > 500L) {
                    GameState.sharedState.onTimeout();
                } else {
                    GameState.sharedState.onTick();
                }
            }

            if (SocketClient.getSocket(session) != null) {
                SocketClient.disconnectStatic(session);
            }
        }
    }
}

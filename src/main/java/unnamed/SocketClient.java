/*
 * Holds a single socket connection to a server and frames packets for it. connect starts a thread
 * running a ConnectionWorker that is given this client. sendPacket hands buffers to an
 * EventQueueWorker queue, and writePacket writes each buffer as one frame: a kind byte, a two-byte
 * length and the payload. Once encrypted is set, encryptByte XORs outgoing bytes with key, and
 * scrambleByte can apply the same key to incoming bytes, each with its own rolling index. The
 * static accessors expose the socket, streams, queue, frame writer and close routine to other
 * classes in the package.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

public final class SocketClient {

    private static SocketClient instance = new SocketClient();

    private DataOutputStream output;

    public DataInputStream input;

    public MessageHandler handler;

    private SocketConnection socket;

    public boolean connected;

    public boolean closing;

    private final EventQueueWorker sender = new EventQueueWorker(this);

    private Thread readerThread;

    public Thread worker;

    private int bytesSent;

    int bytesReceived;

    public int state;

    boolean encrypted;

    public byte[] key = null;

    private byte scrambleIndex;

    private byte encryptIndex;

    long timestamp;

    public static boolean debugMode = false;

    public static int retryCount = 0x0;

    public static SocketClient getInstance() {
        return instance;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void setHandler(MessageHandler handler) {
        this.handler = handler;
    }

    public final void connect(String address) {
        // A second connect is ignored while a session is open or being closed.
        if (connected || closing) {
            return;
        }
        // Every new session starts with plain frames until encrypted is set again.
        encrypted = false;
        // Requests queued for a connection that dropped belong to that session, not to the new one.
        sender.clear();
        socket = null;
        readerThread = new Thread(new ConnectionWorker(this, address));
        readerThread.start();
    }

    public final void sendPacket(ByteStreamBuffer buffer) {
        sender.enqueue(buffer);
    }

    /**
     * Synchronized so that frames from different callers are written whole and never interleaved.
     */
    private synchronized void writePacket(ByteStreamBuffer buffer) {
        byte[] payload = buffer.toByteArray();
        try {
            if (encrypted) {
                byte encrypted = encryptByte(buffer.kind);
                output.writeByte(encrypted);
            } else {

                output.writeByte(buffer.kind);
            }

            // Example: kind 3 with a 10-byte payload writes 13 bytes, but bytesSent grows by 15,
            // because each frame is counted as 5 overhead bytes plus the payload length.
            if (payload != null) {
                int len = payload.length;
                if (encrypted) {
                    // The length goes high byte first, the same big-endian order that writeShort
                    // uses in plain mode.
                    byte high = encryptByte((byte) (len >> 8));
                    output.writeByte(high);
                    byte low = encryptByte((byte) len);
                    output.writeByte(low);
                } else {
                    output.writeShort(len);
                }
                if (encrypted) {
                    for (int i = 0x0; i < payload.length; i++) {
                        payload[i] = encryptByte(payload[i]);
                    }
                }
                output.write(payload);
                bytesSent += 5 + payload.length;
            } else {
                output.writeShort(0);
                bytesSent += 2 + 3;
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // XOR with the rolling key used for outgoing bytes
    private byte encryptByte(byte b) {
        // Example with a 4-byte key: at encryptIndex 3, key[3] is used and the index becomes 4,
        // which wraps to 0, so the key repeats every four bytes.
        byte encrypted = (byte) ((key[encryptIndex++] & 0xff) ^ (b & 0xff));
        if (encryptIndex >= key.length) {
            encryptIndex %= key.length;
        }
        return encrypted;
    }

    public final void disconnect() {
        closeConnection();
    }

    private void closeConnection() {
        // Dropping the key and zeroing both indices means the next session's key starts at its
        // first byte in both directions.
        key = null;
        scrambleIndex = 0;
        encryptIndex = 0;
        try {
            connected = false;
            closing = false;
            if (socket != null) {
                socket.close();
                socket = null;
            }

            if (output != null) {
                output.close();
                output = null;
            }
            if (input != null) {
                input.close();
                input = null;
            }
            worker = null;
            System.gc();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    static SocketConnection getSocket(SocketClient socketclient) {
        return socketclient.socket;
    }

    static void setSocket(SocketClient socketclient, SocketConnection socket) {
        socketclient.socket = socket;
    }

    static void setOutput(SocketClient socketclient, DataOutputStream output) {
        socketclient.output = output;
    }

    static EventQueueWorker getSender(SocketClient socketclient) {
        return socketclient.sender;
    }

    static void sendPacketStatic(SocketClient socketclient, ByteStreamBuffer buffer) {
        socketclient.writePacket(buffer);
    }

    static void disconnectStatic(SocketClient socketclient) {
        socketclient.closeConnection();
    }

    // XOR with the rolling key used for incoming bytes
    static byte scrambleByte(SocketClient socketclient, byte b) {
        // Uses the same key as encryptByte but its own index, so reading and writing advance
        // through the key independently.
        byte scrambled = (byte) ((socketclient.key[socketclient.scrambleIndex++] & 0xff) ^ (b & 0xff));
        if (socketclient.scrambleIndex >= socketclient.key.length) {
            socketclient.scrambleIndex %= socketclient.key.length;
        }
        return scrambled;
    }

}

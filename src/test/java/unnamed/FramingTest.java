/*
 * Plays the server side of the transport by hand. It opens a local socket, points the connection
 * settings at it, reads the client's opening frame, sends a key frame and then a scrambled notice,
 * and waits for the notice text to show. key and index hold the peer's scramble state, and
 * scramble advances it by one byte per call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

// The transport's framing rules, against a peer of the test's own: the key frame, the running XOR of the key,
// and the extended-length frame whose four length bytes are descrambled from the last to the first.
public class FramingTest {
    private byte[] key;
    private int index;

    /**
     * XORs one byte with the current key byte and moves the index round the key. The mask of 255
     * also turns a negative body byte into the unsigned value OutputStream.write expects.
     */
    private int scramble(int b) {
        int out = (b ^ key[index++]) & 255;
        index %= key.length;
        return out;
    }

    @Test
    public void anExtendedLengthNoticeReachesTheHandler() throws Exception {
        Phone.start();
        GameState.refresh();
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        ConnectionSettingsForm.savedHost = "127.0.0.1";
        ConnectionSettingsForm.savedPort = String.valueOf(server.getLocalPort());
        GameState.resetScreen();
        Socket peer = server.accept();
        try {
            DataInputStream in = new DataInputStream(peer.getInputStream());
            OutputStream out = peer.getOutputStream();
            // The client's first frame is 0xD8, which is -40 as a signed byte, with an empty
            // length.
            assertEquals(0xD8, in.readUnsignedByte());
            assertEquals(0, in.readUnsignedShort());
            // The key frame goes out plain: cmd -40, its length, then the key's length and bytes.
            byte[] sent = {5, 9, 3, 7};
            out.write(new byte[] {(byte) 0xD8, 0, 5, 4, 5, 9, 3, 7});
            key = sent.clone();
            // The running XOR turns {5, 9, 3, 7} into {5, 12, 15, 8}, the key the scrambler uses.
            for (int i = 0; i < key.length - 1; i++) {
                key[i + 1] ^= key[i];
            }
            // A notice (3) in the extended form: -128, the command, four length bytes, the payload.
            ByteArrayOutputStream payload = new ByteArrayOutputStream();
            new DataOutputStream(payload).writeUTF("framed");
            byte[] body = payload.toByteArray();
            int[] length = {body.length >>> 24 & 255, body.length >>> 16 & 255, body.length >>> 8 & 255, body.length & 255};
            out.write(scramble(0x80));
            out.write(scramble(3));
            int[] header = new int[4];
            // Scrambled from the last length byte to the first but written in order. After two
            // bytes the index is 2, and the body is 8 bytes (writeUTF's 2-byte length plus six).
            // So header[3] = 8 ^ 15 = 7, then 8, 5, 12, which puts 12, 5, 8, 7 on the wire.
            for (int i = 3; i >= 0; i--) {
                header[i] = scramble(length[i]);
            }
            for (int b : header) {
                out.write(b);
            }
            for (byte b : body) {
                out.write(scramble(b));
            }
            out.flush();
            assertTrue(Phone.waitFor(() -> "framed".equals(GameConfig2.text) && GameState.activeTask == GameState.skillList));
        } finally {
            // The drop that follows brings its own message over the login scene.
            GameState.refresh();
            peer.close();
            server.close();
            Phone.waitFor(() -> !SocketClient.getInstance().connected && GameState.activeTask != null);
            GameState.refresh();
        }
    }
}

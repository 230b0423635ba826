/*
 * The first test starts the server and resets the screen so the client connects. It waits until
 * SocketClient reports encrypted, then sends a register request and checks both its bytes in the
 * server log and the dialog that the reply brings up. The second test binds a loopback port, saves
 * it as the connection setting and closes it, so the connect is refused. The client must then show
 * a message on the login scene with no connection up. Both tests call refresh so that no other
 * test's message is active.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// The client's transport against the stand-in server: the key exchange, a request that arrives decoded, a reply
// that reaches the handler, and the error path of a refused connection.
public class NetworkTest {
    @Test
    public void aRequestArrivesDecodedAndTheReplyReachesTheHandler() throws Exception {
        Phone.start();
        GameState.refresh();
        Process server = Phone.startServer();
        try {
            GameState.resetScreen();
            // Sending waits for encrypted, so the request goes out only after the key exchange has
            // finished.
            assertTrue(Phone.waitFor(() -> SocketClient.getInstance().encrypted));
            // A register request (39) carries the user name; the stand-in answers with a notice (3) of it.
            PacketWriter.getInstance().sendStringPairWithInfo("someone", "secret");
            // "someone" as writeUTF puts it: its length, then its bytes.
            assertTrue(Phone.waitFor(() -> Phone.serverSaid("<- 39 0007736f6d656f6e65")));
            assertTrue(Phone.waitFor(() -> GameState.activeTask == GameState.skillList));
        } finally {
            Phone.stopServer(server);
        }
    }

    @Test
    public void aRefusedConnectionReturnsToTheLoginSceneWithAMessage() throws Exception {
        Phone.start();
        GameState.refresh();
        // Port 0 lets the system pick a free port, and closing the socket right after leaves that
        // port with no listener, so the connect below meets a refusal.
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        ConnectionSettingsForm.savedHost = "127.0.0.1";
        ConnectionSettingsForm.savedPort = String.valueOf(closed.getLocalPort());
        closed.close();
        GameState.resetScreen();
        assertTrue(Phone.waitFor(() -> GameState.activeTask != null));
        assertFalse(SocketClient.getInstance().connected);
        assertSame(GameState.loginScreen, GameState.current);
        GameState.refresh();
    }
}

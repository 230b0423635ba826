package unnamed;

// The connect's outcome. Success comes here; the failures go to the world scene
// (GameState.sharedState.onDisconnect/onTimeout/onTick/handleConnectionClosed).
final class ConnectionEvents {

    // The socket is open and the handshake is out. Nothing waits on this: the login messages were queued
    // before the connect, go out once the key arrives, and the server's answer closes the waiting message.
    static void onConnected() {
    }
}

/*
 * Runs on its own thread to open a socket to the stored URL, attach its data streams to the shared
 * SocketClient, start the sender and network-reader threads, send an opening one-byte packet and
 * report the connection. Any exception in this sequence leads, after a half-second pause, to
 * disconnecting and notifying the game state, unless debugMode has been set or no handler is
 * registered.
 */
package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

final class ConnectionWorker implements Runnable {

    final SocketClient connection;
    private final String url;

    ConnectionWorker(SocketClient connection,
              String host) {
        this.connection = connection;
        this.url = host;
    }

    public final void run() {
        SocketClient.debugMode = false;
        new Thread(new ReaderThread(this)).start();
        // Both expressions evaluate to true, so the client is marked closing and connected while
        // the socket is being set up.
        connection.closing = true & (0 ^ 0xb6) != 0;
        connection.connected = true & (0 ^ 0xb8) != 0;

        try {
            String host = this.url;
            ConnectionWorker worker = this;

            // Open a socket connection, then get input/output streams
            SocketClient.setSocket(connection, (SocketConnection) Connector.open(host));
            SocketClient.setOutput(connection, ((OutputConnection) SocketClient.getSocket(connection)).openDataOutputStream());
            connection.input = ((InputConnection) SocketClient.getSocket(worker.connection)).openDataInputStream();

            // Start up the sender and reader threads
            new Thread(SocketClient.getSender(connection)).start();
            (connection.worker = new Thread(new NetworkReader(connection))).start();

            // Send the handshake packet
            connection.timestamp = System.currentTimeMillis();
            SocketClient.sendPacketStatic(worker.connection, new ByteStreamBuffer((byte) 0xd8));
            // Cleared only after the handshake has been sent, so a failure earlier leaves closing
            // set.
            worker.connection.closing = false;

            // Notify that the connection succeeded
            ConnectionEvents.onConnected();
            return;
        } catch (Exception ex) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
            }

            if (SocketClient.debugMode)
                return;

            if (this.connection.handler != null) {
                this.connection.disconnect();
                GameState.sharedState.onDisconnect();
            }
        }
    }
}

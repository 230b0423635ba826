package unnamed;

import javax.microedition.io.Connection;

final class ReaderThread implements Runnable {
    private ConnectionWorker worker;

    // The thread of the connect that this one guards (ConnectionWorker starts it first): once that thread has ended,
    // its connect is done, and a later connect's is not this one's to force shut.
    private final Thread connecting = Thread.currentThread();

    ReaderThread(ConnectionWorker worker) {
        this.worker = worker;
    }

    public final void run() {
        // Give the connection time to close on its own before forcing it shut.
        try {
            Thread.sleep(20000L);
        } catch (InterruptedException e) {
        }

        if (!this.connecting.isAlive()) {
            return;
        }
        if (this.worker.connection.closing) {
            try {
                ((Connection) SocketClient.getSocket(this.worker.connection)).close();
            } catch (Exception e) {
            }

            SocketClient.debugMode = (0xa8 ^ 0xa9) != 0;
            this.worker.connection.closing = (0x68 ^ 0x68) != 0;
            this.worker.connection.connected = (0x27 ^ 0x27) != 0;
            GameState.sharedState.handleConnectionClosed();
        }

    }
}

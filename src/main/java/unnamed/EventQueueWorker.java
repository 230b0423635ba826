/*
 * Queues outgoing packets from any thread and, when run on its own thread, sends them oldest first
 * through SocketClient.sendPacketStatic for as long as the client stays connected.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

final class EventQueueWorker implements Runnable {
	public EventQueueWorker(SocketClient c) {
		soc = c;
		vector = new Vector();
	}

	public final void enqueue(ByteStreamBuffer msg) {
		vector.addElement(msg);
	}

	public final void clear() {
		vector.removeAllElements();
	}

	@Override
	public final void run() {
		try {
			while (soc.connected) {
				// Until the socket reports encryption, packets pile up in the queue rather than
				// being dropped.
				if (soc.encrypted) {
					while (vector.size() > 0) {
						ByteStreamBuffer dataPacket = (ByteStreamBuffer) vector
								.elementAt(0);
						vector.removeElementAt(0);
						SocketClient.sendPacketStatic(soc, dataPacket);
					}
				}
				try {
					// Polls every 10 ms; any exception ends the thread after printing its trace.
					Thread.sleep(10);
				} catch (InterruptedException interruptedException) {
					// ignore;
				}
			}
		} catch (Exception ioexception) {
			ioexception.printStackTrace();
		}
	}

	private SocketClient soc;

	private final Vector vector;
}

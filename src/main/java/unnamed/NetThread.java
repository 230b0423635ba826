/*
 * Cycles a shared static index through the entries of strings on each perform call, and starts a
 * background loop when the index lands on 1. While the index stays 1, the loop sends a packet
 * built from the two menu labels and the frame, then waits PollingWorker3.delayMs milliseconds
 * before the next send. The index and stopped flag are static, so perform, run and every instance
 * share them. Leaving the loop resets both to 0 and false.
 */
package unnamed;

public final class NetThread extends Thread implements Action {
	@Override
	public final void perform() {
		// With two entries, index goes from 0 to 1 and starts the thread, then from 1 to 2, which
		// wraps to 0 so the loop ends at its next check.
		if (++index >= NetThread.strings.length)
			index = 0;
		GameState.sharedState.sendSignal = 3;
		if (index == 1) {
			this.start();
		}

	}

	@Override
	public final void run() {
		while (index != 0 && index < NetThread.strings.length) {
			switch (index) {
			case 1:
				final short status = TileMap.levelId;
				// A level of 0 or 0x46, or a stop request, ends polling before anything is sent.
				if (status == 0 || status == 0x46
						|| NetThread.stopped) {
					index = 0;
					NetThread.stopped = false;
					return;
				}
				final MenuCanvas2 display = this.display;
				display.accel = -1;
				if (MenuCanvas2.boardLabel == null
						|| MenuCanvas2.infoLabel == null || MenuCanvas2.frame == null) {
					GameScreen3.register(StringDecoder.decryptString(""));
					index = 0;
					NetThread.stopped = false;
					return;
				}
				final int disableCode = MenuCanvas2.infoLabel.ready ? 0x1 : 0x0;
				final short disableFlag = MenuCanvas2.infoLabel.skillId;
				final int affectCode = MenuCanvas2.boardLabel.ready ? 0x1 : 0x0;
				final short affectFlag = MenuCanvas2.boardLabel.skillId;
				final short contextId = MenuCanvas2.frame.bonus;
				final PacketWriter writer = PacketWriter.getInstance();
				// After byte 5 the body holds the frame bonus, the board skill id and ready byte,
				// then the info skill id and ready byte, nine bytes in all.
				ByteStreamBuffer packet = new ByteStreamBuffer((byte) 0xbc);
				try {
					packet.getDataOut().writeByte(5);
					packet.getDataOut().writeShort(contextId);
					packet.getDataOut().writeShort(affectFlag);
					packet.getDataOut().writeByte(affectCode);
					packet.getDataOut().writeShort(disableFlag);
					packet.getDataOut().writeByte(disableCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				writer.connection.sendPacket(packet);
				display.midLayer = display.queue2;
				break;
			}
			try {
				// Waits between sends. An interrupted sleep is ignored and polling goes on.
				Thread.sleep(PollingWorker3.delayMs);
			} catch (Exception e) {
			}
		}

		index = 0;
		NetThread.stopped = false;
	}

	NetThread(final MenuCanvas2 display) {
		this.display = display;
	}

	final MenuCanvas2 display;
	public static String[] strings = { StringDecoder.decryptString(""),
			StringDecoder.decryptString("") };
	public static String user = StringDecoder.decryptString("");
	public static String token = StringDecoder.decryptString("");
	public static String endpoint = StringDecoder.decryptString("");
	public static String version = StringDecoder.decryptString("");
	public static String password = StringDecoder.decryptString("");
	public static boolean stopped = false;
	public static int index = 0;
}

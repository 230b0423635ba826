package unnamed;

public final class NetThread extends Thread implements Action {
	@Override
	public final void perform() {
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
				if (status == 0 || status == 0x46
						|| NetThread.stopped) {
					index = 0;
					NetThread.stopped = false;
					return;
				}
				final GameDisplay display = this.display;
				display.selected = -1;
				if (GameState.sharedState == null
						|| GameDisplay.target == null || GameDisplay.flags == null) {
					GameScreen3.register(StringDecoder.decryptString(""));
					index = 0;
					NetThread.stopped = false;
					return;
				}
				final int disableCode = GameDisplay.target.local ? 0x1 : 0x0;
				final short disableFlag = GameDisplay.target.code;
				final int affectCode = GameState.sharedState.local ? 0x1 : 0x0;
				final short affectFlag = GameState.sharedState.code;
				final short contextId = GameDisplay.flags.index;
				final PacketWriter writer = PacketWriter.getInstance();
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
				display.phase = display.nextPhase;
				break;
			}
			try {
				Thread.sleep(PollingWorker3.delayMs);
			} catch (Exception e) {
			}
		}

		index = 0;
		NetThread.stopped = false;
	}

	NetThread(final GameDisplay display) {
		this.display = display;
	}

	final GameDisplay display;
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

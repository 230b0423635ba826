/*
 * Moves the game between maps on a background thread. run waits briefly and, when the current map
 * is not one of four idle maps, retries preparing a session until the map changes. It then may run
 * a packet cycle that waits on map and flag changes. Depending on a key-buffer value and
 * BackState.index, it starts AutoMapBot or MapBot, or stops both and shows a message. The static
 * running flag lets start launch a new thread only after the previous run has finished.
 */
package unnamed;

public final class StatusWorker implements Runnable {

	/**
	 * Set by start and cleared in run's finally block, so start only launches a thread when no
	 * earlier run is still marked active.
	 */
	private static volatile boolean running = false;

	public final void start() {
		if (!running) {
			running = true;
			new Thread(this, StringDecoder.decryptString("")).start();
		}
	}

	@Override
	public void run() {
		try {
			sleep(500L);
			if (!isActive()) {
				waitForChange();
			}
			int status = readKey();
			// readKey returns 0 when shared state or channel is null, so a missing channel also
			// passes the at-most-10 test.
			if (isActive() && status <= 10) {
				runCycle();
			}
			// Read again instead of reusing status, so this check sees the value after any cycle.
			int stage = readKey();
			if (isActive() && stage >= 10) {
				// If index matches neither menu, nothing is started and no message is shown.
				if (BackState.index == BackState.MENU_GOBACK)
					(new AutoMapBot()).start();
				else if (BackState.index == BackState.MENU_TOOL4X)
					(new MapBot()).start();
			} else {
				AutoMapBot.stopGoBack();
				MapBot.stopGoBack();
				GameScreen3.showMessage(GameState.sharedState.channel,
						StringDecoder.decryptString(""), 100);
			}
		} catch (Exception e) {
			running = false;
		} finally {
			// Runs on every exit, including the exception path, so start can launch again.
			running = false;
		}
	}

	// True when the current stage is one of the idle/ready stages.
	private boolean isActive() {
		int currentKey = GameState.sharedState.mapId;
		return currentKey == 0 || currentKey == 70 || currentKey == 301 || currentKey == 1701;
	}

	private void waitForChange() {
		int i = 0;
		// Ends after 8 passes, when the key value drops to zero or below, or when the map becomes
		// active; each pass takes at least 1.5 seconds.
		for (i = 0; i < 8 && readKey() > 0 && !isActive(); i++) {
			int current = GameState.sharedState.mapId;
			prepareSession();
			sleep(1000L);
			int next = GameState.sharedState.mapId;
			// Any map change ends the loop, even when the new map is not an active one.
			if (next != current)
				break;
		}
	}
	
	private int readKey () {		
			if (GameState.sharedState != null && GameState.sharedState.channel != null)
				return GameState.sharedState.channel.keyBuffer[121 ^ 106];
			return 0;
		
	}

	private boolean runCycle() {
		PacketWriter.getInstance().sendTripleShort(72, 6, 6);
		// Each wait returns false on timeout and skips the rest of the cycle; run ignores the
		// result.
		if (!waitForKeyState(72)) {
			return false;
		}

		PacketWriter.getInstance().sendByte2(0x28 ^ 0x29);
		if (!waitForFlag(3000L)) {
			return false;
		}

		Constants state = Constants.fetchState();
		Item2 entry = null;

		for (int i = 0; i < state.queue.size(); ++i) {
			Item2 obj = (Item2) state.queue.elementAt(i);
			if (obj != null && obj.slot == 19) {
				entry = obj;
				break;
			}
		}

		// No matching item: send a single default entry instead.
		if (entry == null) {
			// Clears the queue so the default entry is the only one flushed.
			state.queue.removeAllElements();
			entry = new Item2();
			entry.slot = (byte) 19;
			entry.duration = (short) 100;
			state.queue.addElement(entry);
		}

		state.flush();
		state.queue.removeAllElements();
		GameState.sharedState.start2();

		if (!waitForFlagClear(5000L)) {
			return false;
		}

		PacketWriter.getInstance().sendTripleShort(70, 5, 10);
		return waitForKeyState(70);
	}

	private boolean waitForFlag(long timeout) {
		long start = System.currentTimeMillis();

		// Polls every 300 ms, so a 3000 ms timeout allows about ten checks.
		while (System.currentTimeMillis() - start < timeout) {
			Constants state = Constants.fetchState();
			if (GameState.current == state && Constants.flags[Constants.flagIndex] == 19) {
				return true;
			}
			sleep(300L);
		}
		return false;
	}

	private boolean waitForFlagClear(long timeout) {
		long start = System.currentTimeMillis();

		while (System.currentTimeMillis() - start < timeout) {
			Constants state = Constants.fetchState();
			// This is the inverse of waitForFlag: it succeeds once either condition stops holding.
			if (GameState.current != state || Constants.flags[Constants.flagIndex] != 19) {
				return true;
			}
			sleep(300L);
		}
		return false;
	}

	private void prepareSession() {
		GameState.sharedState.channel.lastUpdate = System.currentTimeMillis();
		GameState.sharedState.channel.enabled = true;
		GameState.sharedState.channel.level = (byte) 4;

		PacketWriter.getInstance().sendTrackedByte(19);
		sleep(500L);
		PacketWriter.getInstance().sendPacket();

		OrbitEffect effect = OrbitEffect.getInstance();
		effect.setOrigin(GameScreen3.mapId, 0, 0);

		GameScreen3.muted = false;
		GameScreen3.active2 = false;
	}

	private boolean waitForKeyState(int targetKey) {
		int attempts = 0;

		// Sleeps at most 10 times, one second each, then checks once more, so it returns after
		// about 10 seconds at most.
		while (GameState.sharedState.mapId != targetKey && attempts < 10) {
			sleep(1000L);
			attempts++;
		}
		return GameState.sharedState.mapId == targetKey;
	}

	public static void sleep(long time) {
		try {
			Thread.sleep(time);
		} catch (Exception ignoredException) {
		}
	}
}

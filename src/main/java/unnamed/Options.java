/*
 * Runs a repeating four-step packet sequence on its own thread and stops it when a scanned item's
 * text contains a decoded marker string. execute() advances the shared static stage and starts the
 * thread when stage reaches 1. run() sends a kind-dependent opening sequence, then walks steps 1
 * to 4 through EntryMarker and the scan methods. Each scan raises the pending flag that lets the
 * next step run in the same pass, or sets aborted and stage 0 to end the loop. All coordination
 * goes through static fields, so every instance and thread shares one stage and one set of flags.
 */
package unnamed;

public final class Options extends Thread implements Action {
	/**
	 * slotA is sent as a packet value by every kind; slotB and slotC go to EntryMarker.markRange
	 * at each step; slotD is sent only by kinds 2 to 6.
	 */
	public int slotA = 0;
	public int slotB;
	public int slotC;
	public int kind;
	public int slotD;
	public static int stage = 0;
	public static String[] labels = new String[] {
			StringDecoder.decryptString(""), StringDecoder.decryptString("") };
	public static boolean started = false;
	public static boolean pendingA = false;
	public static boolean pendingB = false;
	public static boolean pendingC = false;
	public static boolean aborted = false;
	/**
	 * Pause in milliseconds between steps; a pass that runs all four steps sleeps 12 times, so it
	 * takes at least 12 × 300 = 3600 ms.
	 */
	public static long delay = 300L;

	/**
	 * Throws if labels is null, as it is after reset(), until resetLabels() runs again.
	 */
	public static String currentLabel() {
		return new StringBuffer(StringDecoder.decryptString("")).append(
				labels[stage]).toString();
	}

	public Options(int slotA, int slotB, int slotC, int kind, int slotD) {
		this.slotA = slotA;
		this.slotB = slotB;
		this.slotC = slotC;
		this.kind = kind;
		this.slotD = slotD;
	}

	/**
	 * With the two labels set by resetLabels(), stage alternates 0 → 1 → 0: from 1, stage + 1 = 2
	 * is not below labels.length 2, so it wraps to 0 and run() leaves its loop.
	 */
	public final void execute() {
		stage = stage + 1;
		if (stage >= labels.length) {
			stage = 0;
		}
		GameState.sharedState.mode = 3;
		// Clears the flags before start() so that a new run does not inherit a pending or aborted
		// state from an earlier one.
		if (stage == 1) {
			GameConfig2.running = true;
			pendingA = false;
			pendingB = false;
			pendingC = false;
			aborted = false;
			start();
		}
	}

	/**
	 * The first check only resets state; the entry loop still runs afterwards, and pendingA stays
	 * false because stage is now 0.
	 */
	public static void scanFirst(Item2 item) {
		if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
			stage = 0;
			aborted = true;
		}
		String scanned = StringDecoder.decryptString("");
		int count = item.entries.size();
		// entry 0 is skipped
		for (int index = 1; index < count; index++) {
			CellData cell = (CellData) item.entries.elementAt(index);
			String line = new StringBuffer(String.valueOf(String
					.valueOf(cell.getLabel(item.target))))
					.append(cell.getText())
					.append(
							cell.isVisible() ? StringDecoder
									.decryptString("") : StringDecoder
									.decryptString("")).toString();
			// scanned accumulates across entries, so a marker can match text that spans the joined
			// output of two neighbouring entries; with fewer than two entries the loop is skipped
			// and scanned never changes.
			scanned = new StringBuffer(String.valueOf(scanned)).append(
					Item2.joinWith(line,
							String.valueOf(cell.getValue(false)))).toString();
			if (scanned.indexOf(StringDecoder.decryptString("")) != -1) {
				stage = 0;
				aborted = true;
				GameState.showMessage(StringDecoder.decryptString(""));
				break;
			}
		}
		// pendingA is the only signal that lets run() start step 2, so any abort above also blocks
		// every later step.
		if (stage != 0)
			pendingA = true;
	}

	/**
	 * Same scan as scanFirst; on success it sets pendingB, which enables step 3.
	 */
	public static void scanSecond(Item2 item) {
		if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
			stage = 0;
			aborted = true;
		}
		String scanned = StringDecoder.decryptString("");
		int count = item.entries.size();
		for (int index = 1; index < count; index++) {
			CellData cell = (CellData) item.entries.elementAt(index);
			String line = new StringBuffer(String.valueOf(String
					.valueOf(cell.getLabel(item.target))))
					.append(cell.getText())
					.append(
							cell.isVisible() ? StringDecoder
									.decryptString("") : StringDecoder
									.decryptString("")).toString();
			scanned = new StringBuffer(String.valueOf(scanned)).append(
					Item2.joinWith(line,
							String.valueOf(cell.getValue(false)))).toString();
			if (scanned.indexOf(StringDecoder.decryptString("")) != -1) {
				stage = 0;
				aborted = true;
				GameState.showMessage(StringDecoder.decryptString(""));
				break;
			}
		}
		if (stage != 0)
			pendingB = true;
	}

	/**
	 * Same scan as scanFirst; on success it sets pendingC, which enables step 4.
	 */
	public static void scanThird(Item2 item) {
		if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
			stage = 0;
			aborted = true;
		}
		String scanned = StringDecoder.decryptString("");
		int count = item.entries.size();
		for (int index = 1; index < count; index++) {
			CellData cell = (CellData) item.entries.elementAt(index);
			String line = new StringBuffer(String.valueOf(String
					.valueOf(cell.getLabel(item.target))))
					.append(cell.getText())
					.append(
							cell.isVisible() ? StringDecoder
									.decryptString("") : StringDecoder
									.decryptString("")).toString();
			scanned = new StringBuffer(String.valueOf(scanned)).append(
					Item2.joinWith(line,
							String.valueOf(cell.getValue(false)))).toString();
			if (scanned.indexOf(StringDecoder.decryptString("")) != -1) {
				stage = 0;
				aborted = true;
				GameState.showMessage(StringDecoder.decryptString(""));
				break;
			}
		}
		if (stage != 0)
			pendingC = true;
	}

	/**
	 * Last step of the chain: it can abort, but it sets no pending flag, so no further step
	 * follows it.
	 */
	public static void scanFourth(Item2 item) {
		if (GameConfig2.text.indexOf(StringDecoder.decryptString("")) != -1) {
			stage = 0;
			aborted = true;
		}
		String scanned = StringDecoder.decryptString("");
		int count = item.entries.size();
		for (int index = 1; index < count; index++) {
			CellData cell = (CellData) item.entries.elementAt(index);
			String line = new StringBuffer(String.valueOf(String
					.valueOf(cell.getLabel(item.target))))
					.append(cell.getText())
					.append(
							cell.isVisible() ? StringDecoder
									.decryptString("") : StringDecoder
									.decryptString("")).toString();
			scanned = new StringBuffer(String.valueOf(scanned)).append(
					Item2.joinWith(line,
							String.valueOf(cell.getValue(false)))).toString();
			if (scanned.indexOf(StringDecoder.decryptString("")) != -1) {
				stage = 0;
				aborted = true;
				GameState.showMessage(StringDecoder.decryptString(""));
				break;
			}
		}
	}

	/**
	 * The loop also ends when GameConfig2.running becomes false, but only after the current pass
	 * finishes its sleeps and packets.
	 */
	public final void run() {
		// repeats the sequence while stage 1 is active and the game keeps running
		while ((stage != 0) && (stage < labels.length) && GameConfig2.running)
			switch (stage) {
			case 1:
				Item2 secondItem = null;
				Item2 thirdItem = null;
				// Kinds 2 to 6 send the same five writes and differ only in the value under key 5,
				// which is kind + 1 (kind 4 sends 5); any other kind sends nothing here and goes
				// straight to step 1.
				switch (this.kind) {
				case 1:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 1,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 2,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
					break;
				case 2:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8,
							(byte) 4, this.slotD);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
					break;
				case 3:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4,
							this.slotD);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5,
							4);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
					break;
				case 4:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4,
							this.slotD);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5,
							5);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
					break;
				case 5:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4,
							this.slotD);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5,
							6);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
					break;
				case 6:
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3,
							this.slotA);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4,
							this.slotD);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5,
							7);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6,
							3);
					PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11,
							2);
				}
				sleepFor(delay);
				// Each step marks the range with its own step number (1 to 4), collects the
				// unlocked entries, and sends their count as a short, so a count above 32767 would
				// wrap to a negative value.
				EntryMarker.markRange(this.slotB, 1, this.slotC);
				GameConfig2.itemList.collectUnlocked();
				PacketWriter.getInstance().writeConditional(
						(short) GameConfig2.itemList.entries.size(),
						Constants.SCREEN_REGION, GameConfig2.writeMode);
				sleepFor(delay);
				// The item scanned is whichever entry EntryMarker reports last after the pause, so
				// the pause gives it time to reflect the request just sent.
				Item2 firstItem = EntryMarker.lastEntry();
				scanFirst(firstItem);
				sleepFor(delay);
				// Steps 2 to 4 run in order within one pass: each block is reached only if the
				// scan just before it set its flag, so secondItem and thirdItem are always
				// assigned before a later block reads their bonus.
				if ((pendingA) && (!aborted)) {
					PacketWriter.getInstance().sendPair(10, firstItem.bonus);
					PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0,
							2);
					sleepFor(delay);
					EntryMarker.markRange(this.slotB, 2, this.slotC);
					GameConfig2.itemList.collectUnlocked();
					PacketWriter.getInstance().writeConditional(
							(short) GameConfig2.itemList.entries.size(),
							Constants.SCREEN_REGION, GameConfig2.writeMode);
					sleepFor(delay);
					secondItem = EntryMarker.lastEntry();
					scanSecond(secondItem);
					sleepFor(delay);
					// Clearing the flag after the step keeps step 2 from repeating on the next
					// pass unless scanFirst raises it again.
					pendingA = false;
				}
				if ((pendingB) && (!aborted)) {
					PacketWriter.getInstance().sendPair(10, secondItem.bonus);
					PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0,
							2);
					sleepFor(delay);
					EntryMarker.markRange(this.slotB, 3, this.slotC);
					GameConfig2.itemList.collectUnlocked();
					PacketWriter.getInstance().writeConditional(
							(short) GameConfig2.itemList.entries.size(),
							Constants.SCREEN_REGION, GameConfig2.writeMode);
					sleepFor(delay);
					thirdItem = EntryMarker.lastEntry();
					scanThird(thirdItem);
					sleepFor(delay);
					pendingB = false;
				}
				if ((pendingC) && (!aborted)) {
					PacketWriter.getInstance().sendPair(10, thirdItem.bonus);
					PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0,
							2);
					sleepFor(delay);
					EntryMarker.markRange(this.slotB, 4, this.slotC);
					GameConfig2.itemList.collectUnlocked();
					PacketWriter.getInstance().writeConditional(
							(short) GameConfig2.itemList.entries.size(),
							Constants.SCREEN_REGION, GameConfig2.writeMode);
					sleepFor(delay);
					scanFourth(EntryMarker.lastEntry());
					pendingC = false;
				}
				// Unlike sleepFor, this pause ignores any exception silently before the loop
				// checks stage and running again.
				try {
					Thread.sleep(delay);
				} catch (Exception e) {
				}
			}
	}

	/**
	 * Restores the two-label table that execute() and currentLabel() need after reset() has set
	 * labels to null.
	 */
	public static void resetLabels() {
		stage = 0;
		labels = new String[2];
		labels[0] = StringDecoder.decryptString("");
		labels[1] = StringDecoder.decryptString("");
	}

	/**
	 * Leaves labels null, so execute() or currentLabel() will throw until resetLabels() is called.
	 */
	public static void reset() {
		stage = 0;
		labels = null;
		started = false;
	}

	/**
	 * On interrupt it prints the trace and returns early, so that pause is cut short rather than
	 * ended with an error.
	 */
	public static void sleepFor(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}

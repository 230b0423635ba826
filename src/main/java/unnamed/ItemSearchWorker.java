/*
 * Runs a background search that repeats a wheel action until the bag holds an item whose template
 * name matches a chosen target and one of whose entries contains a fixed keyword. perform() cycles
 * index through the entries of strings; index 1 starts a worker thread and any other value clears
 * RUNNING. The worker loop in run() keeps going only while index is 1 and RUNNING is true,
 * checking done() before and after each step. done() resets index and RUNNING when it finds a
 * match. The worker and the UI share only the static fields.
 */
package unnamed;

public final class ItemSearchWorker extends Thread implements Task {
	/**
	 * Mode selector in the range 0 to strings.length - 1; buildLabel() uses it to pick the mode
	 * text, and run() treats the value 1 as active.
	 */
	public static int index = 0x7b ^ 0x7b;
	public static String[] strings = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString("")};
	/**
	 * Volatile because the worker thread reads it in its loop while perform() and done() can clear
	 * it from other code paths.
	 */
	public static volatile boolean RUNNING = (0xef ^ 0xef) != 0;
	/**
	 * Kept null until setTargetItem() is called; perform() refuses to start the search while it is
	 * null or empty.
	 */
	private static String targetItemName = null;
	private BubbleWheel state;

	ItemSearchWorker(BubbleWheel block) {
		this.state = block;
	}

	// On the wheel that BinaryBlock names (ConditionalCheckAction).
	ItemSearchWorker(BinaryBlock block) {
		this(BinaryBlock.getSlot());
	}

	public static void setTargetItem(String itemName) {
		targetItemName = itemName;
	}

	public static String buildLabel() {
		String label = (targetItemName == null) ?
				StringDecoder.decryptString("") :
				(StringDecoder.decryptString("") + targetItemName + StringDecoder.decryptString("")
				);
		return StringDecoder.decryptString("")
				+
				strings[index] + label;
	}

	// Cycles to the next mode; mode 1 starts the search worker, any other mode stops it.
	@Override
	public final void perform() {
		// With two strings the index alternates 0, 1, 0: from 1 the increment gives 2, which wraps
		// to 0.
		if ((index += 0xa9 ^ 0xa8) >= strings.length) {
			index = 0x79 ^ 0x79;
		}
		GameState.menu.selectedIndex = 0x35 ^ 0x36;
		if (index == (0x23 ^ 0x22)) {
			if (targetItemName == null || targetItemName.length() == 0) {
				GameScreen3.showMessage(GameState.sharedState.channel,
						StringDecoder.decryptString(""),
						0x12 ^ 0x54);
				// Falls back to mode 0 so the label and the worker loop condition agree that no
				// search is running.
				index = 0xe2 ^ 0xe2;
			} else {
				startWorker();
			}
		} else {
			RUNNING = (0xb7 ^ 0xb7) != 0;
		}
	}

	private static void startWorker() {
		// Guards against a second thread when perform() reaches mode 1 while an earlier worker has
		// not yet cleared RUNNING.
		if (RUNNING) {
			return;
		}
		// Set before start() so a quick repeat call sees the flag at once.
		RUNNING = (0xbd ^ 0xbc) != 0;
		new ItemSearchWorker(BubbleWheel.getInstance()).start();
	}

	private static String normalize(String text) {
		return (text == null) ? StringDecoder.decryptString("") : text.trim().toLowerCase();
	}

	private static boolean matchesTarget(String itemName) {
		String target = normalize(targetItemName);
		String name = normalize(itemName);
		if ((target.length() == 0) || (name.length() == 0)) {
			return (0x5e ^ 0x5e) != 0;
		}
		// Matching is case-insensitive and works either way round: target "sword" against name
		// "Iron Sword" gives "iron sword", which contains "sword", so it matches.
		return (name.indexOf(target) != -1 || target.indexOf(name) != -1) ? (0x8f ^ 0x8e) != 0 : (0x64 ^ 0x64) != 0;
	}

	private static String describeEntry(Item2 item, int entryIndex) {
		try {
			if (item == null || item.entries == null) {
				return null;
			}
			if (entryIndex < 0 || entryIndex >= item.entries.size()) {
				return null;
			}
			// The index was range-checked above, so only a wrong element type or a failing
			// accessor reaches the catch, which turns it into null.
			CellData entry = (CellData) item.entries.elementAt(entryIndex);
			if (entry == null) {
				return null;
			}
			return String.valueOf(entry.getLabel(item.target)) + entry.getText() +
					(entry.isVisible() ? StringDecoder.decryptString("") : StringDecoder.decryptString("")
							);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Tests the normalized text against four fixed substrings in turn; a hit on any one gives
	 * true.
	 */
	private static boolean containsKeyword(String description) {
		String text = normalize(description);
		if (text.indexOf(StringDecoder.decryptString("")) != -1) {
			return (0x2a ^ 0x2b) != 0;
		}
		if (text.indexOf(StringDecoder.decryptString("")) != -1) {
			return (0xfd ^ 0xfc) != 0;
		}
		if (text.indexOf(StringDecoder.decryptString("")) != -1) {
			return (0x7a ^ 0x7b) != 0;
		}
		return text.indexOf(StringDecoder.decryptString("")) != -1 ?
				(0x44 ^ 0x45) != 0 :
				(0x20 ^ 0x20) != 0;
	}

	private static boolean anyEntryMatches(Item2 item) {
		try {
			if (item == null) {
				return (0x44 ^ 0x44) != 0;
			}
			if (item.entries == null || item.entries.size() == 0) {
				return (0xd1 ^ 0xd1) != 0;
			}
			for (int i = 0x40 ^ 0x40; i < item.entries.size(); ++i) {
				String description = describeEntry(item, i);
				if (description != null && containsKeyword(description)) {
					return (0xe3 ^ 0xe2) != 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (0xa5 ^ 0xa5) != 0;
	}

	/**
	 * An item needs both tests: its template name must match the target, and at least one entry
	 * must contain a keyword.
	 */
	private static boolean itemMatches(Item2 item) {
		if (item == null) {
			return (0x92 ^ 0x92) != 0;
		}
		try {
			MonsterData template = Lookup.getTemplate(item.itemId);
			if (template == null || template.name == null) {
				return (0xaf ^ 0xaf) != 0;
			}
			if (!matchesTarget(template.name)) {
				return (0x26 ^ 0x26) != 0;
			}
			return anyEntryMatches(item);
		} catch (Exception e) {
			e.printStackTrace();
			return (0x13 ^ 0x13) != 0;
		}
	}

	/**
	 * Builds a text dump of the template name and each non-null entry with its position; on an
	 * exception the message is appended to what was built so far.
	 */
	public static String debugItemStats(Item2 item) {
		String result = StringDecoder.decryptString("");
		try {
			if (item == null) {
				return StringDecoder.decryptString("");
			}
			MonsterData template = Lookup.getTemplate(item.itemId);
			if (template == null) {
				return StringDecoder.decryptString("");
			}
			result = result + StringDecoder.decryptString("")
					+ template.name;
			if (item.entries != null) {
				for (int i = 0x98 ^ 0x98; i < item.entries.size(); ++i) {
					CellData entry = (CellData) item.entries.elementAt(i);
					if (entry == null) {
						continue;
					}
					result = result +
							StringDecoder.decryptString("")
							+ i + StringDecoder.decryptString("")
							+
							entry.getLabel(item.target) + entry.getText() +
							(entry.isVisible() ?
									StringDecoder.decryptString("") :
									StringDecoder.decryptString(""));
				}
			}
		} catch (Exception e) {
			result = result + StringDecoder.decryptString("") + e.toString();
		}
		return result;
	}

	// Returns true and stops the search once a matching item is found in the bag.
	public static boolean done() {
		try {
			// Scans the bag in order, so when several items match, the first one wins.
			if (CharacterSprite.bagList == null || CharacterSprite.bagList.size() == 0) {
				return (0x4c ^ 0x4c) != 0;
			}
			int count = CharacterSprite.bagList.size();
			for (int i = 0xde ^ 0xde; i < count; ++i) {
				Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
				if (item != null && itemMatches(item)) {
					MonsterData template = Lookup.getTemplate(item.itemId);
					String name = (template != null) ? template.name : StringDecoder.decryptString("");
					GameScreen3.showMessage(GameState.sharedState.channel,
							StringDecoder.decryptString("")
							+
							name, 0x99 ^ 0xdf);
					System.out.println(debugItemStats(item));
					// Before returning true it puts the wheel and the mode back to their idle
					// state, which also makes the run() loop condition false.
					GameState.sharedState.start2();
					BubbleWheel.getInstance().resetState();
					BubbleWheel.getInstance().originY = (0xbd ^ 0xbd) != 0;
					index = 0x1f ^ 0x1f;
					RUNNING = (0x1c ^ 0x1c) != 0;
					return (0x69 ^ 0x68) != 0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (0x9b ^ 0x9b) != 0;
	}

	@Override
	public final void run() {
		MessageTicker.index = 0x54 ^ 0x55;
		try {
			// Each pass waits 100 ms, may send up to two requests, then waits 400 ms more, so one
			// pass takes at least half a second.
			while (index == (0xb6 ^ 0xb7) && RUNNING) {
				if (done()) {
					return;
				}
				BubbleWheel.enableSpeedX(BubbleWheel.getInstance(), (0x20 ^ 0x21) != 0);
				GameContext.keyHeld[0x33 ^ 0x36] = (0xeb ^ 0xea) != 0;
				GameState.flagArray[0x55 ^ 0x50] = (0x89 ^ 0x88) != 0;
				BubbleWheel.getInstance().resetState();
				BubbleWheel.getInstance().originY = (0xfd ^ 0xfd) != 0;
				BubbleWheel.getInstance().midLayer = BubbleWheel.getAccel(BubbleWheel.getInstance());
				BubbleWheel.getInstance().bottomLayer = BubbleWheel.getOffsetY(BubbleWheel.getInstance());
				sleep(100l);
				// Send a request whenever one of the two watched counters has run out.
				if (GameState.sharedState.channel.keyBuffer[0xc3 ^ 0x8f] < (0x8 ^ 0x9)) {
					// Slots 76 and 69 of keyBuffer are checked separately, so one pass can send
					// both requests.
					PacketWriter.getInstance().writeShortByteInt(0x63 ^ 0xffffff8b, (byte) (0xe3 ^ 0xe3), 0xc ^ 9);
				}
				if (GameState.sharedState.channel.keyBuffer[0x47 ^ 2] < (0xd8 ^ 0xd9)) {
					PacketWriter.getInstance().writeShortByteInt(0x16 ^ 0xfffffffe, (byte) (0xce ^ 0xce), 0x35 ^ 0x36);
				}
				sleep(400l);
				if (done()) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Clearing the flag in finally lets a later perform() start a new worker even after an
			// exception.
			RUNNING = (0x4b ^ 0x4b) != 0;
		}
		RUNNING = (0xb8 ^ 0xb8) != 0;
	}

	/**
	 * Interruption is printed and swallowed, so the worker stops only through index or RUNNING and
	 * never through Thread.interrupt().
	 */
	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

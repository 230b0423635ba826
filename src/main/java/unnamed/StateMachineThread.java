package unnamed;

/**
 * 状態マシンのスレッド
 */
public final class StateMachineThread extends Thread implements Action {
	public static int state = 0;
	public static String[] strings;
	public static boolean ready = false;

	public static boolean pendingFirst = false;
	public static boolean pendingSecond = false;
	public static boolean pendingThird = false;
	public static boolean aborted = false;

	public static long delay = 300;

	public int valueOne = 0;
	public int valueTwo;
	public int valueThree;
	public int valueFour;
	public int valueFive;
	public int valueSix;

	static {
		strings = new String[2];
		strings[0] = StringDecoder.decryptString("");
		strings[1] = StringDecoder.decryptString("");
	}

	public StateMachineThread(int x, int y, int press, int release, int seed, int amount) {
		this.valueOne = x;
		this.valueTwo = y;
		this.valueThree = press;
		this.valueFour = release;
		this.valueFive = seed;
		this.valueSix = amount;
	}

	public static String currentString() {
		StringBuffer sb = new StringBuffer(StringDecoder.decryptString(""));
		sb.append(strings[state]);
		return sb.toString();
	}

	/**
	 * 状態を進め、状態 1 になったらスレッドを開始する
	 */
	public final void perform() {
		state++;
		if (state >= strings.length) {
			state = 0;
		}

		GameState.menu.selectedIndex = 3;

		if (state == 1) {
			GameData.running = true;
			pendingFirst = false;
			pendingSecond = false;
			pendingThird = false;
			aborted = false;
			start();
		}
	}

	/**
	 * 項目を走査し、該当があれば中断、なければ次の段階を予約する
	 */
	public static void probe(Item2 item) {
		String s;
		if (GameData.text.indexOf(StringDecoder.decryptString("")) != -1) {
			state = 0;
			aborted = true;
		}

		s = StringDecoder.decryptString("");
		int size = item.entries.size();
		for (int i = 1; i < size; i++) {
			CellData cell = (CellData) item.entries.elementAt(i);
			String expression = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(cell.getLabel((item.target))))))).append(cell.getText()).append(cell.isVisible() ? (StringDecoder.decryptString("")) : (StringDecoder.decryptString(""))).toString();
			s = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s)))))
				.append(Item2.joinWith(expression, String.valueOf(cell.getValue(false)))).toString();
			if (s.indexOf(StringDecoder.decryptString("")) != -1) {
				state = 0;
				aborted = true;
				GameContext.showMessage(StringDecoder.decryptString(""));
				break;
			} else if (state != 0) {
				pendingFirst = true;
			}
		}
	}

	public static void probeSecond(Item2 item) {
		String s;
		if (GameData.text.indexOf(StringDecoder.decryptString("")) != -1) {
			state = 0;
			aborted = true;
		}

		s = StringDecoder.decryptString("");
		int size = item.entries.size();
		for (int i = 1; i < size; i++) {
			CellData cell = (CellData) item.entries.elementAt(i);
			String expression = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(cell.getLabel((item.target))))))).append(cell.getText()).append(cell.isVisible() ? (StringDecoder.decryptString("")) : (StringDecoder.decryptString(""))).toString();
			s = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s)))))
				.append(Item2.joinWith(expression, String.valueOf(cell.getValue(false)))).toString();
			if (s.indexOf(StringDecoder.decryptString("")) != -1) {
				state = 0;
				aborted = true;
				GameContext.showMessage(StringDecoder.decryptString(""));
				break;
			} else if (state != 0) {
				pendingSecond = true;
			}
		}
	}

	public static void probeThird(Item2 item) {
		String s;
		if (GameData.text.indexOf(StringDecoder.decryptString("")) != -1) {
			state = 0;
			aborted = true;
		}

		s = StringDecoder.decryptString("");
		int size = item.entries.size();
		for (int i = 1; i < size; i++) {
			CellData cell = (CellData) item.entries.elementAt(i);
			String expression = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(cell.getLabel((item.target))))))).append(cell.getText()).append(cell.isVisible() ? (StringDecoder.decryptString("")) : (StringDecoder.decryptString(""))).toString();
			s = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s)))))
				.append(Item2.joinWith(expression, String.valueOf(cell.getValue(false)))).toString();
			if (s.indexOf(StringDecoder.decryptString("")) != -1) {
				state = 0;
				aborted = true;
				GameContext.showMessage(StringDecoder.decryptString(""));
				break;
			} else if (state != 0) {
				pendingThird = true;
			}
		}
	}

	public static void probeFourth(Item2 item) {
		String s;
		if (GameData.text.indexOf(StringDecoder.decryptString("")) != -1) {
			state = 0;
			aborted = true;
		}

		s = StringDecoder.decryptString("");
		int size = item.entries.size();
		for (int i = 1; i < size; i++) {
			CellData cell = (CellData) item.entries.elementAt(i);
			String expression = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(cell.getLabel((item.target))))))).append(cell.getText()).append(cell.isVisible() ? (StringDecoder.decryptString("")) : (StringDecoder.decryptString(""))).toString();
			s = new StringBuffer(String.valueOf(String.valueOf(String.valueOf(String.valueOf(s)))))
				.append(Item2.joinWith(expression, String.valueOf(cell.getValue(false)))).toString();
			if (s.indexOf(StringDecoder.decryptString("")) != -1) {
				state = 0;
				aborted = true;
				GameContext.showMessage(StringDecoder.decryptString(""));
				break;
			}
		}
	}

	public final void run() {
		while (state != 0 && state < strings.length && GameData.running) {
			switch (state) {
				case 1:
					Item2 first = null;
					Item2 second = null;
					switch (valueFive) {
						case 1:
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, valueOne);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, valueSix);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 0);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, valueTwo);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
							break;
						case 2:
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, valueOne);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, valueSix);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 1);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, valueTwo);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
							break;
						case 3:
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 3, valueOne);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 4, valueSix);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 5, 2);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 6, valueTwo);
							PacketWriter.getInstance().writeShortByteInt(-8, (byte) 11, 2);
							break;
					}

					pause(delay);
					ItemPanel.markRange(valueThree, 1, valueFour);
					GameData.catalog.collectUnlocked();
					PacketWriter.getInstance().sendWithShort((short) GameData.catalog.entries.size(), Constants.SCREEN_REGION, GameData.viewport);
					pause(delay);
					Item2 last = ItemPanel.lastEntry();
					probe(last);
					pause(delay);
					if (pendingFirst && !aborted) {
						PacketWriter.getInstance().sendPair(10, last.bonus);
						PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);
						pause(delay);
						ItemPanel.markRange(valueThree, 2, valueFour);
						GameData.catalog.collectUnlocked();
						PacketWriter.getInstance().sendWithShort((short) GameData.catalog.entries.size(), Constants.SCREEN_REGION, GameData.viewport);
						pause(delay);
						first = ItemPanel.lastEntry();
						probeSecond(first);
						pause(delay);
						pendingFirst = false;
					}

					if (pendingSecond && !aborted) {
						PacketWriter.getInstance().sendPair(10, first.bonus);
						PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);
						pause(delay);
						ItemPanel.markRange(valueThree, 3, valueFour);
						GameData.catalog.collectUnlocked();
						PacketWriter.getInstance().sendWithShort((short) GameData.catalog.entries.size(), Constants.SCREEN_REGION, GameData.viewport);
						pause(delay);
						second = ItemPanel.lastEntry();
						probeThird(second);
						pause(delay);
						pendingSecond = false;
					}

					if (pendingThird && !aborted) {
						PacketWriter.getInstance().sendPair(10, second.bonus);
						PacketWriter.getInstance().writeShortByteInt(-502, (byte) 0, 2);
						pause(delay);
						ItemPanel.markRange(valueThree, 4, valueFour);
						GameData.catalog.collectUnlocked();
						PacketWriter.getInstance().sendWithShort((short) GameData.catalog.entries.size(), Constants.SCREEN_REGION, GameData.viewport);
						pause(delay);
						Item2 third = ItemPanel.lastEntry();
						probeFourth(third);
						pendingThird = false;
					}

					try {
						Thread.sleep(delay);
					} catch (Exception e) {
					}
					break;

			}
		}
	}

	/**
	 * 文字列テーブルを初期化
	 */
	public static void initStrings() {
		state = 0;
		strings = new String[2];
		strings[0] = StringDecoder.decryptString("");
		strings[1] = StringDecoder.decryptString("");
	}

	/**
	 * 状態をリセット
	 */
	public static void clear() {
		state = 0;
		strings = null;
		ready = false;
	}

	/**
	 * 待機
	 */
	public static void pause(long millis) {
		try {
			Thread.sleep(millis);

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}
}

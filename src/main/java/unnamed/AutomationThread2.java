/*
 * Runs a toggled background loop that, while the shared static state is 1, checks the player's
 * rank, level, class and stage every 2 seconds and drives map travel by sending packets. perform
 * moves state forward, and when it passes the end of phases it wraps state to 0 and clears the
 * stage flags. When state reaches 1, perform starts an AutoMapBot and this thread; any other value
 * calls AutoMapBot.stopGoBack. run exits once state returns to 0, so all coordination goes through
 * static fields shared by every instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public final class AutomationThread2 extends Thread implements Action {

	/**
	 * Joins the state-dependent part, then the fixed part, then the mode-dependent part, in that
	 * order.
	 */
	public static String buildPrefix() {
		String var0 = MapSettingsForm.mode == 0 ? StringDecoder.decode("") : StringDecoder.decode("");
		String var1 = state == 0 ? StringDecoder.decode("") : StringDecoder.decode("");
		String var2 = StringDecoder.decode("");
		return var1 + var2 + var0;
	}

	/**
	 * Each lvNN flag records that the SyncWorker for stage NN already ran in this cycle; perform
	 * clears all four when state wraps to 0.
	 */
	public static boolean lv32;
	public static boolean lv38;
	public static boolean lv43;
	public static boolean lv48;

	@Override
	public final void perform() {
		// With two phases, state goes 0 to 1 and then 1 to 2; 2 is not below the length, so state
		// resets to 0 and successive calls switch between on and off.
		state++;
		if (state >= phases.length) {
			state = 0;
			lv32 = false;
			lv38 = false;
			lv43 = false;
			lv48 = false;
		}
		GameState.menu.selectedIndex = 3;
		if (state == 1) {
			AutoMapBot t = new AutoMapBot();
			t.start();
			start();
		}
		else {
			AutoMapBot.stopGoBack();
		}
	}

	public static String[] phases = {
		StringDecoder.decode(""),
		StringDecoder.decode("")
	};

	public static int state = 0;

	public static void pause(long millis) {
		try { Thread.sleep(millis); } catch (Exception e) {}
	}

	@Override
	public final void run() {
		// The loop ends once perform has set state back to 0.
		while (state != 0 && state < phases.length) {
			switch (state) {
				case 1:
					int level = GameState.sharedState.channel.getLevel();
					byte w = GameState.sharedState.channel.classId;
					byte y = GameState.sharedState.channel.stage;
					// Eligible when the rank is low enough, the level fits the class, or no class is set
					boolean save = isLowRank()
						|| ((level >= 35 && w == 1) || (level >= 65 && w == 2) || (level >= 90 && w == 3) || (w == 0));
				// Each of these stage checks fires at most once per cycle, after a 2 second pause.
				if (y == 48 && !lv48) {
					lv48 = true;
					pause(2000);
					new SyncWorker().perform();
				}
				if (y == 38 && !lv38) {
					lv38 = true;
					pause(2000);
					new SyncWorker().perform();
				}
				if (y == 43 && !lv43) {
					lv43 = true;
					pause(2000);
					new SyncWorker().perform();
				}
				if (y == 32 && !lv32) {
					lv32 = true;
					pause(2000);
					new SyncWorker().perform();
				}
					// Acts only when the channel status is not 3, the shared state is the current
					// one, and the rank or level test passed.
					if (GameState.sharedState.channel.status != 3 && GameState.sharedState == GameState.current && save) {
						// After themuaban and a wait of up to 10 seconds, the following check runs
						// thoren in the same pass only if map 103 was actually reached.
						if (GameState.sharedState.mapId != 103) {
							pause(500);
							themuaban();
							waitForMap(103);
						}

						if (GameState.sharedState.mapId == 103) {
							thoren();
							pause(500);
						}

					}
					try { Thread.sleep(2000); } catch (Exception e) {}
					break;
			}
		}
	}

	/**
	 * A rank of 50 or lower counts as low; for example, rank 50 returns true and rank 51 returns
	 * false.
	 */
	private boolean isLowRank() {
		return GameState.sharedState.channel.getRank() <= 50 ? true : false;
	}

	// Waits up to 10 seconds for the current map to become the given one
	private boolean waitForMap(int mapId) {
		// Polls every 300 ms, which gives about 33 checks before the method returns false.
		long begin = System.currentTimeMillis();
		while (System.currentTimeMillis() - begin < 10000) {
			if (GameState.sharedState.mapId == mapId) {
				return true;
			}

			pause(300);
		}

		return false;
	}

	/**
	 * Reads the destination, sends a lone 0 byte, and then runs AutoSeller.banDo in mode 0, or
	 * refreshEntries and applyPresets in mode 1. It then requests the move.
	 */
	public final void thoren() {
		int mId = Destination.toMap;
		int x = Destination.toX;
		int y = Destination.toY;

		PacketWriter.getInstance().sendByteNoFlush(0);
		pause(500);

		if (MapSettingsForm.mode == 0) {
			AutoSeller.banDo();
		} else if (MapSettingsForm.mode == 1) {
			AutomationThread2.refreshEntries();
			pause(1500);
			applyPresets();
		}

		pause(1500);

		boolean okk = false;

		// Request the move up to 5 times until the destination map is reached
		for (int i = 0; i < 5; i++) {
			// Each attempt waits up to 10 seconds, so five failed attempts take about 50 seconds.
			PacketWriter.getInstance().sendTripleShort(mId, x, y);

			if (waitForMap(mId)) {
				okk = true;
				break;
			}
		}

		// The message is registered only when the destination map was reached.
		if (okk)
			GameScreen3.register(StringDecoder.decode(""));
	}

	/**
	 * For each target item, sends its bonus value when the name of the looked-up item contains the
	 * decoded marker; dem keeps step with i.
	 */
	public static void themuaban() {
		int dem = 0;
		int count = CharacterSprite.targets.size();
		for (int i = 0; i < count; i++) {
			int index = dem;
			Item2 item = (Item2) CharacterSprite.targets.elementAt(i);
			Vector vItem = new Vector();
			vItem.addElement(new HighlightSprite(
					StringDecoder.decode(""),
					new BoardCellTask(null, item,
							index), item));
			if (Lookup.find(
					item.itemId).name.indexOf(StringDecoder.decode("")) != -1) {
				PacketWriter.getInstance().sendInt(item.bonus);
			}

			dem++;
		}

	}

	/**
	 * Sends twelve fixed (short, byte, int) triples in list order. Each starts with -11, and the
	 * second field alternates between 0 and 1.
	 */
	public static void applyPresets() {
		List<int[]> earlyGame = new ArrayList<int[]>();
		earlyGame.add(new int[]{-11, 0, 4});
		earlyGame.add(new int[]{-11, 1, 0});
		earlyGame.add(new int[]{-11, 0, 4});
		earlyGame.add(new int[]{-11, 1, 1});
		earlyGame.add(new int[]{-11, 0, 4});
		earlyGame.add(new int[]{-11, 1, 2});
		earlyGame.add(new int[]{-11, 0, 5});
		earlyGame.add(new int[]{-11, 1, 0});
		earlyGame.add(new int[]{-11, 0, 5});
		earlyGame.add(new int[]{-11, 1, 1});
		earlyGame.add(new int[]{-11, 0, 5});
		earlyGame.add(new int[]{-11, 1, 2});

		for (int[] item : earlyGame) {
			PacketWriter.getInstance().writeShortByteInt(item[0], (byte) item[1], item[2]);
		}
	}

	/**
	 * Replaces Board.allItems with the ready items, then sends item command (bonus, 4, 0, 0) for
	 * each one; focusedItem is left on the last item.
	 */
	public static void refreshEntries() {
		Board.allItems = Item2.collectReady();
		for (int i = 0; i < Board.allItems.size(); i++) {
			Board.focusedItem = (Item2) Board.allItems
					.elementAt(i);
			PacketWriter.getInstance().sendItemCommand(Board.focusedItem.bonus,
					4, 0, 0);
		}
	}
}

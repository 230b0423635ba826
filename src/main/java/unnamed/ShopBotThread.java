/*
 * Runs a background selling bot while the static mode index is 1. It waits until the summed counts
 * of items with ids 159–174 or 179–226 reach the slban threshold. It then tries to reach map 0x67
 * or 0x49, sends sell packets for one item slot per pass, and finally sends a move packet to the
 * Destination map and coordinates. perform() cycles the mode and starts the thread on entering
 * mode 1, and run() keeps looping until index leaves 1. baseUrl and slban are read once from the
 * record store when the class loads.
 */
package unnamed;

import java.util.Vector;

public final class ShopBotThread extends Thread implements Task  {
	public static int index = 0;
	/**
	 * The array's length sets how far perform cycles index, and index picks the label that
	 * buildStatus appends.
	 */
	public static String[] itemNames = new String[] { StringCipher.decode(""), StringCipher.decode("") };

	public static String baseUrl = StringCipher.decode("");
	/**
	 * Default threshold of summed item counts that must be reached before a selling pass starts.
	 */
	public static int slban = 20;

	static {
		// Stored values replace the defaults only when present; a stored slban that fails to parse
		// leaves 20 because the exception is ignored.
		String savedUrl = RecordStoreHelper.getInstance().readString(StringCipher.decode(""));
		if (savedUrl != null && !savedUrl.equals(StringCipher.decode(""))) {
			baseUrl = savedUrl;
		}
		String savedSlban = RecordStoreHelper.getInstance().readString(StringCipher.decode(""));
		if (savedSlban != null) {
			try {
				slban = Integer.parseInt(savedSlban);
			} catch (Exception e) {
			}
		}
	}

	private boolean movingToShop = false;

	public static String buildStatus() {
		return StringCipher.decode("") + baseUrl + StringCipher.decode("") + slban + StringCipher.decode("")
				+ itemNames[index];
	}

	// Cycles through the modes; entering mode 1 starts the bot thread.
	@Override
	public final void perform() {
		// With two labels, index goes 0 to 1 to 0.
		index++;
		if (index >= itemNames.length) {
			index = 0;
		}
		GameState.menu.selectedIndex = 3;
		if (index == 1) {
			start();
		}
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (Exception e) {
		}
	}

	/**
	 * Polls mapId once per second and returns true as soon as it equals any target. It returns
	 * false once timeoutMs has passed, so 15000 gives about 15 checks.
	 */
	private boolean waitForPhase(int[] targetPhases, long timeoutMs) {
		long start = System.currentTimeMillis();
		while (System.currentTimeMillis() - start < timeoutMs) {
			int phase = GameState.sharedState.mapId;
			for (int t : targetPhases) {
				if (phase == t)
					return true;
			}
			sleep(1000L);
		}
		return false;
	}

	public static void themuaban() {
		int slotIndex = 0;
		// slotIndex advances in step with i, so each entry keeps its position in targets.
		for (int i = 0, n = CharacterSprite.targets.size(); i < n; i++, slotIndex++) {
			Item2 item = (Item2) CharacterSprite.targets.elementAt(i);
			Vector menu = new Vector();
			menu.addElement(new HighlightSprite(StringCipher.decode(""), new BoardCellTask(null, item, slotIndex),
					item));

			// Only targets whose template name contains the marker string have their bonus sent as
			// an int.
			if (Lookup.getTemplate(item.itemId).name.indexOf(StringCipher.decode("")) != -1) {
				PacketWriter.getInstance().sendInt(item.bonus);
			}
		}
	}

	/**
	 * Returns true at once when already on either map; otherwise it calls themuaban and waits up
	 * to 15 s for the map to change.
	 */
	private boolean reachShop() {
		if (GameState.sharedState.mapId == 0x67
				|| GameState.sharedState.mapId == 0x49) {
			movingToShop = false;
			return true;
		}
		movingToShop = true;
		// Always true, so the shop menu is opened on every pass
		if (GameState.sharedState.mapId != 0x67
				|| GameState.sharedState.mapId != 0x49) {
			themuaban();
			if (!waitForPhase(new int[] { 0x67, 0x49 }, 15000L)) {
				return false;
			}
		}
		movingToShop = false;
		return GameState.sharedState.mapId == 0x67
				|| GameState.sharedState.mapId == 0x49;
	}

	@Override
	public final void run() {
		while (index == 1) {
			while (index == 1) {
				// While another bot is active this one only waits.
				if (AutoBuyer.buying || AutoMapBot.running || MapBot.running) {
					sleep(500L);
					continue;
				}
				// Leaves the wait once the total reaches slban; for example, counts of 12 and 9
				// give 21, which is at least 20.
				if (countNguyenLieu() >= slban) {
					sleep(1000L);
					break;
				}
				sleep(500L);
			}
			if (index != 1) {
				return;
			}
			// Retries every 10 s, with a message, until a shop map is reached or the mode changes.
			while (index == 1 && !reachShop()) {
				GameState.setMessage(StringCipher.decode(""), true);
				sleep(10000L);
			}
			if (index != 1) {
				return;
			}
			// Each autoban call lowers one slot's count by one. The loop ends when nothing
			// qualifies, the map changes, the mode changes, or 999 passes have run.
			for (int gotoAttempts = 0; index == 1 && gotoAttempts < 999
					&& GameState.sharedState != null
					&& (GameState.sharedState.mapId == 0x67 || GameState.sharedState.mapId == 0x49) && autoban(); gotoAttempts++) {
				sleep(300L);
			}
			PacketWriter.getInstance().sendTripleShort(Destination.toMap, Destination.toX, Destination.toY);
			sleep(2000L);
		}
	}

	/**
	 * Uses only the first qualifying slot with a positive count. It sends three sendFull packets
	 * (k = 0, 1, 2), each followed by two string packets, then lowers the local count by one and
	 * returns true.
	 */
	public static boolean autoban() {
		for (int i = 0; i < CharacterSprite.pageItems.size(); i++) {
			SkillInfo otherPlayer = (SkillInfo) CharacterSprite.pageItems.elementAt(i);
			if (isManhTranh(otherPlayer.skillId) && otherPlayer.cooldown > 0) {
				for (int k = 0; k <= 2; k++) {
					PacketWriter.getInstance().sendFull(16, k, null, otherPlayer.skillCode,
							1, true);
					PacketWriter.getInstance().writeShortByteString(0xFFFF82D1, (byte) 0, baseUrl);
					PacketWriter.getInstance().writeShortByteString(0xFFFF82CB, (byte) 0, StringCipher.decode(""));
				}
				otherPlayer.cooldown -= 1;
				return true;
			}
		}
		return false;
	}

	public static int countNguyenLieu() {
		int tongNgocDuTru = 0;
		for (int i = 0; i < CharacterSprite.pageItems.size(); i++) {
			SkillInfo otherPlayer = (SkillInfo) CharacterSprite.pageItems.elementAt(i);
			// Null slots are skipped here, but autoban reads its slots without that check.
			if (otherPlayer != null && otherPlayer.cooldown > 0 && isManhTranh(otherPlayer.skillId)) {
				tongNgocDuTru += otherPlayer.cooldown;
			}
		}
		return tongNgocDuTru;
	}
	public static boolean isManhTranh(int id){
		// Both ranges are inclusive, giving 16 plus 48 ids.
		return (id >= 159 && id <= 174) || (id >= 179 && id <= 226);
	}


	// The item the bot sells, as ScoreState.itemName (ServerConfigCheck shows it); nothing in the code sets it.
	public static String itemName = StringCipher.decode("");
}

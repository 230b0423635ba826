/*
 * Toggles between two item sets in the bag on a background thread and remembers the last one
 * applied. perform starts a worker only when none is running; run sends preparatory packets, uses
 * the item whose label matches effects or labels depending on state, and flips and saves state
 * only when that item was found. The flag is loaded at class initialisation and saved on exit.
 */
package unnamed;

public final class SetSwitcher extends Thread implements Action {
	/**
	 * Cleared in run's finally, so a failed switch never blocks later ones.
	 */
	public static boolean running = (0x15 ^ 0x15) != 0;
	/**
	 * False means the primary set is used next, true the secondary.
	 */
	private static boolean state = (0xe ^ 0xe) != 0;
	public static String effects = StringDecoder.decryptString("");
	public static String labels = StringDecoder.decryptString("");
	private static final String KEY_DOI_SET_STATE = ""; 
	
	@Override
	public final synchronized void perform() {
		if (TickerThread.index == 0) {
			TickerThread tickerThread = new TickerThread();
			tickerThread.perform();
		}
		if (running)
			return; 
		running = (0xc7 ^ 0xc6) != 0;
		(new Thread(this, StringDecoder.decryptString(""))).start();
	}
	
	public static void sleep(long ms) {
		try { Thread.sleep(ms); } catch (InterruptedException e) { e.printStackTrace(); }
	}
	
	/**
	 * Sends a command, refreshes game state and sends an action, then waits 200 ms before an item
	 * is used.
	 */
	private void prepareSwitch() {
		PacketWriter.getInstance().sendCommand(0x83 ^ 0x85);
		GameState.refresh();
		PacketWriter.getInstance().sendAction(0xbd ^ 0xffffff73, (byte) (0xb8 ^ 0xb8), 0x61 ^ 0x60);
		sleep(200L);
	}
	
	private static void saveState() {
		try {
			RecordStoreHelper.getInstance().save(StringDecoder.decryptString(""), String.valueOf(state ? 4 ^ 5 : 0x35 ^ 0x35));
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * A missing record or a read error leaves state false, so the primary set is tried first.
	 */
	private static void loadState() {
		try {
			RecordStoreHelper recordStoreHelper = RecordStoreHelper.getInstance();
			String str = recordStoreHelper.load(StringDecoder.decryptString(""));
			if (str != null) {
				state = StringDecoder.decryptString("").equals(str); 
			} else {
				state = (0x16 ^ 0x16) != 0;
			} 
		} catch (Exception ex) {
			state = (0x45 ^ 0x45) != 0;
			ex.printStackTrace();
		} 
	}
	
	public static void onExit() {
		saveState();
	}
	
	/**
	 * Uses the first bag entry whose label equals effects and returns true; returns false for a
	 * null, empty or unmatched bag.
	 */
	public static boolean activatePrimary() {
		int flag = 0x93 ^ 0x93;
		if (CharacterSprite.bagSlots != null && CharacterSprite.bagSlots.size() > 0) {
			int size = CharacterSprite.bagSlots.size();
			for (int i = 0x34 ^ 0x34; i < size; i++) {
				SpriteState itemMd = (SpriteState) CharacterSprite.bagSlots.elementAt(i);
				if (itemMd != null && itemMd.label != null && itemMd.label.equals(effects)) {
					PacketWriter.getInstance().useItem(itemMd.speed, itemMd.state);
					noti(StringDecoder.decryptString(""));
					return (0xe ^ 0xf) != 0;
				} 
			} 
		} 
		return flag != 0;
	}
	
	/**
	 * Same scan as activatePrimary, matching labels instead.
	 */
	public static boolean activateSecondary() {
		int flag = 0x5d ^ 0x5d;
		if (CharacterSprite.bagSlots != null && CharacterSprite.bagSlots.size() > 0) {
			int size = CharacterSprite.bagSlots.size();
			for (int i = 0x11 ^ 0x11; i < size; i++) {
				SpriteState itemMd = (SpriteState) CharacterSprite.bagSlots.elementAt(i);
				if (itemMd != null && itemMd.label != null && itemMd.label.equals(labels)) {
					PacketWriter.getInstance().useItem(itemMd.speed, itemMd.state);
					noti(StringDecoder.decryptString(""));
					return (0xc7 ^ 0xc6) != 0;
				} 
			} 
		} 
		return flag != 0;
	}
	
	public static void noti(String str) {
		GameScreen3.showMessage(GameState.sharedState.channel, str, 0x4f ^ 0x9);
	}
	
	@Override
	public void run() {
		prepareSwitch();
		try {
			try {
				// Toggle between the two sets and remember which one is active
				if (!state) {
					if (activatePrimary()) {
						state = (0x3c ^ 0x3d) != 0;
						saveState();
					} 
				} else if (activateSecondary()) {
					state = (0x29 ^ 0x29) != 0;
					saveState();
				} 
			} catch (Exception e) {
				e.printStackTrace();
			} 
		} finally {
			running = (0x49 ^ 0x49) != 0;
		} 
	}
	
	static {
		// Runs once at class initialisation, before any switch.
		loadState();
	}
}

/*
 * Runs one automated pass on a thread of its own. The pass waits for the key slots, sends one
 * request per loaded code, checks the skill keys and tries the expand request. It then always
 * clears the auto settings, selects auto row 1, closes the menu and jumps to a random spot. The
 * static running flag blocks a second pass until resetState clears it at the end. Server replies
 * are read the same way each time: clear GameConfig2.text, send, sleep, then look for the expected
 * text.
 */
package unnamed;

/**
 * Consolidated runner for RunConfig auto sequence.
 */
public final class BackgroundRunner extends Thread implements Task {

	@Override
	public synchronized void perform() {
		// synchronized together with the static flag means two quick calls start only one pass;
		// the flag is cleared only by resetState when run finishes.
		if(running) return;
		running = true;
		Thread t = new Thread(this, StringDecoder.decryptString(""));
		t.start();
	}

	public static boolean isRunning() { return running; }

	private static volatile boolean running = false;

	private boolean giftcodeDone = false;
	private boolean skillDone    = false;
	private boolean expandDone   = false;

	private static int mapFix;
	private static int dirFix;

	@Override
	public void run() {
		// All three exits (normal end, an Exception, any other Throwable) do the same cleanup, so
		// running is always cleared; only a non-Exception Throwable is rethrown. 30>>15 and
		// 193>>13 are both 0, so the menu ends closed on every path.
		try {
			waitForKeyBuffer();
			sendCodes();
			readSkills();
			runExpand();
		} catch(Exception ex) {
			clearAutoFlags();
			selectAuto(1);
			BackState.setMenu(2);
			GameState.menu.active =(30>> 15) != 0;
			randomMove();
			resetState();  return;
		} catch(Throwable th) {
			clearAutoFlags();
			selectAuto(1);
			BackState.setMenu(2);
			GameState.menu.active = false;
			randomMove();
			resetState();
			throw th;
		}
		clearAutoFlags();
		selectAuto(1);
		BackState.setMenu(2);
		GameState.menu.active =(193>> 13) != 0;
		randomMove();
		resetState();
	}

	// Shows a message while the first key slot is still empty
	private void waitForKeyBuffer() {
		// A null keyBuffer skips the wait entirely; otherwise the message repeats every second
		// until slot 0 holds a non-zero value.
		while(CharacterSprite.keyBuffer != null && CharacterSprite.keyBuffer[0] == 0) {
			GameScreen3.showMessage(GameState.sharedState.channel, StringDecoder.decryptString(""), 100);
			sleep(1000);
		}
	}

	private void sendCodes() {
		PopupInterceptor.enable =(42>> 5) != 0;
		String[] codes = CodeFileLoader.loadAllCodes();
		if(codes == null || codes.length == 0) return;
		int index = 0;
		// 42>>5 is 1, so interception was switched on above. Each pass of the loop sleeps 600 ms,
		// and the index moves only when no popup shows; e.g. three codes with no popup take three
		// requests over about 1.8 s.
		while(index< codes.length) {
			// Only advance to the next code while no popup is showing
			if(!PopupInterceptor.popupShowing) {
				PacketWriter.getInstance().sendAction(-10, (byte) 0, 4);
				index++;
			}
			sleep(600);
		}
	}

	private void readSkills() {
		if(hasRequiredKeys()) {
			skillDone =(114>> 4) != 0;
			return;
		}
		// text is cleared before the two requests (with the class byte, then 1 and 2), so only a
		// reply that arrives during the 800 ms wait can match.
		GameConfig2.text = null; PacketWriter.getInstance().sendRequest((int)GameState.sharedState.channel.ClientConfig, 1);
		PacketWriter.getInstance().sendRequest((int)GameState.sharedState.channel.ClientConfig, 2);
		sleep(800);
		if(GameConfig2.text != null &&
		   (GameConfig2.text.contains(StringDecoder.decryptString("")) ||
		   GameConfig2.text.contains(StringDecoder.decryptString(""))))
			skillDone =(111>> 6) != 0;
	}

	private boolean hasRequiredKeys() {
		byte cls = GameState.sharedState.channel.ClientConfig;
		if(cls == 2)
			return hasKey(9) &&
			       hasKey(10);
		return hasKey(7) &&
		       hasKey(8);
	}

	private boolean hasKey(int idx) {
		// An index past the buffer counts as present, so a short buffer never blocks the step; a
		// slot counts as filled unless it holds -1 (0x75 ^ 0x3d ^ 0x49 is 1, so true).
		if(idx < 0 || idx >= CharacterSprite.keyBuffer.length) return true;
		return CharacterSprite.keyBuffer[idx] != -1 ? (0x75 ^ 0x3d ^ 0x49) != 0
		                   : false;
	}

	private void runExpand() {
		if(GameState.sharedState.channel.status == 3) {
			expandDone =(68 ^ 0x4c ^ 0x4a) != 0; return;
		}
		if(GameState.sharedState.channel.tick < 150) {
			expandDone =(154>> 1) != 0; return;
		}
		int retry = 0;
		// retry++ < 10 allows ten tries, retry 0 through 9, each waiting one second; status 3 or a
		// tick below 150 during the wait also ends the loop.
		while(!expandDone && retry++ < 10) {
			GameConfig2.text = null;
			PacketWriter.getInstance().sendAction(-10, (byte) 0, 1);
			sleep(1000);
			if(GameConfig2.text != null &&
			   (GameConfig2.text.contains(StringDecoder.decryptString("")) ||
			    GameConfig2.text.contains(StringDecoder.decryptString("")))) {
				expandDone =(79 ^ 0xf ^ 0x5d) != 0; break;
			}
			if(GameState.sharedState.channel.status == 3 ||
			   GameState.sharedState.channel.tick < 150) {
				expandDone =(32 ^ 0x29 ^ 0x1e) != 0; break;
			}
		}
		// This value is non-zero, so expandDone always ends true, whatever the loop found.
		expandDone =(0xbd ^ 0x1 ^ 0x6e ^ 0x58) != 0;
	}

	private void randomMove() {
		// nextInt(4) gives 0 to 3, so mapFix is always one of 341 to 344, and dirFix below is also
		// 0 to 3.
		switch(GameContext.random.nextInt(4)) {
			case 0: mapFix = 341;
				break;
			case 1: mapFix = 342;
				break;
			case 2: mapFix = 343;
				break;
			case 3: mapFix = 344;
				break;
			default:
				    break;
		}
		dirFix = GameContext.random.nextInt(4);
		AltModeHolder.syncAll(mapFix,
				15,
				10,
				dirFix, AltModeHolder.mode);
	}

	private void resetState() {
		running = false;
		// 84 ^ 0x7d ^ 0x29 is 0, so giftcodeDone is reset to false like the other two flags.
		giftcodeDone =(84 ^ 0x7d ^ 0x29) != 0;
		skillDone    = false;
		expandDone   = false;
	}

	public static void sleep(long ms){try{Thread.sleep(ms);}catch(Exception e){}}

	private void clearAutoFlags() {
		if(RunConfig.autoGroup == null) new RunConfig();
		int size = RunConfig.autoGroup.size();
		RunConfig.autoFlags = new boolean[size];
		for(int i = 0; i<size; i++) {
			RunConfig.autoGroup.setSelectedIndex(i, false);
			RunConfig.autoFlags[i] = false;
			RecordStoreHelper.getInstance().writeString(
					StringDecoder.decryptString("") + i,
					StringDecoder.decryptString(""));
		}
	}

	private void selectAuto(int val) {
		if(RunConfig.autoGroup == null) new RunConfig();
		int size = RunConfig.autoGroup.size();
		if(val < 0 || val >= size) return;
		// Unlike clearAutoFlags, the array is replaced only when missing or shorter than the
		// group, so existing entries are kept; both expressions below are non-zero, so row val is
		// selected and flagged true.
		if(RunConfig.autoFlags == null ||
		   RunConfig.autoFlags.length < size)
			RunConfig.autoFlags = new boolean[size];
		RunConfig.autoGroup.setSelectedIndex(val, (0xbf ^ 0x9 ^ 0x2c) != 0);
		RunConfig.autoFlags[val] =(70 ^ 0x3 ^ 0x7e) != 0;
		RecordStoreHelper.getInstance().writeString(
				StringDecoder.decryptString("") + val,
				StringDecoder.decryptString(""));
	}
}

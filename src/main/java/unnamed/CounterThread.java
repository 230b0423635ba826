/*
 * Cycles a shared static index through a two-entry table of labels and matching build ids. Each
 * perform call steps the index, stores the matching id in the static save field, prints it, and
 * reopens a menu screen with its selection reset to the top. run is empty, so starting the thread
 * does nothing.
 */
package unnamed;

public class CounterThread extends Thread implements Action {

	public static int index = 0x66 ^ 0x66;

	public static final String labels[];

	public static final int buildIDs[];

	public static int save;
	static {
		String temp[] = new String[0x3f ^ 0x3d];
		temp[0x9e ^ 0x9e] = StringDecoder.decryptString("");
		temp[0x70 ^ 0x71] = StringDecoder.decryptString("");
		labels = temp;
		// Build ids run parallel to labels, with two entries holding 0 and 1.
		int temp2[] = new int[0xb5 ^ 0xb7];
		temp2[6 ^ 6] = 0xc0 ^ 0xc0;
		temp2[0xc2 ^ 0xc3] = 0x2c ^ 0x2d;
		buildIDs = temp2;
		save = 0x75 ^ 0x75;
	}

	public static String currentLabel() {
		return StringDecoder.decryptString("")+ labels[index];
	}

	public void save(int twoHidden) {
		save = twoHidden;
		System.out.println(StringDecoder.decryptString("")+ save);
	}

	// Advances to the next build id, wrapping around, and reopens the screen.
	@Override
	public final void perform() {
		// From index 1 the step gives 2, which equals labels.length, so the index wraps to 0 and
		// id 0 is saved.
		if ((index += 0x4e ^ 0x4f) >= labels.length) {
			index = 0x80 ^ 0x80;
		}
		save(buildIDs[index]);
		new MenuScreen2(0x82 ^ 0x8a).perform();
		GameState.menu.selectedIndex = 0xbe ^ 0xbe;
	}

	@Override
	public final void run() {
	}

}

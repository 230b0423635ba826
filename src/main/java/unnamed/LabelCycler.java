/*
 * Rotates a shared static index through five labels; each step stores and prints the ID paired
 * with the new label, then reopens a menu screen.
 */
package unnamed;

public class LabelCycler
extends Thread
implements Task {

	public static int index = 164 ^ 164;
	public static final String[] labels = new String[78 ^ 75];
	public static final int[] hanhIDs;
	public static int save;

	public static String currentLabel() {
		return StringDecoder.decryptString("") + labels[index];
	}

	public void save(int hanhID) {
		save = hanhID;
		System.out.println(StringDecoder.decryptString("") + save);
	}

	@Override
	public final void execute() {
		// Steps the index by one and wraps at 5: index 4 becomes 5, resets to 0, and saves
		// hanhIDs[0], which is 1.
		if ((index += 141 ^ 140) >= labels.length) {
			index = 195 ^ 195;
		}
		this.save(hanhIDs[index]);
		new MenuScreen2(102 ^ 110).execute();
		GameState.menu.selectedIndex = 134 ^ 131;
	}

	@Override
	public final void run() {
	}

	static {
		labels[172 ^ 172] = StringDecoder.decryptString("");
		labels[109 ^ 108] = StringDecoder.decryptString("");
		labels[55 ^ 53] = StringDecoder.decryptString("");
		labels[29 ^ 30] = StringDecoder.decryptString("");
		labels[99 ^ 103] = StringDecoder.decryptString("");
		hanhIDs = new int[139 ^ 142];
		// IDs run 1, 2, 3, 4, 0 for indices 0 to 4; save starts at 1, matching index 0.
		hanhIDs[12 ^ 12] = 93 ^ 92;
		hanhIDs[89 ^ 88] = 94 ^ 92;
		hanhIDs[171 ^ 169] = 83 ^ 80;
		hanhIDs[13 ^ 14] = 89 ^ 93;
		hanhIDs[168 ^ 172] = 37 ^ 37;
		save = 109 ^ 108;
	}
}

/*
 * Keeps five fixed tables of three coordinate pairs, picked by MenuThread.currentIndex, and a
 * remembered row for each table. Getters and setIndex all act on whichever table is selected at
 * call time. Because of that, currentIndex must already hold the intended table before setIndex
 * runs. Each table keeps its own row, so switching away and back restores the earlier choice.
 */
package unnamed;

public final class MenuTable {
	private static final int[][] GO = { { 91, 31, }, { 104, 13, }, { 83, 15, }, };
	private static final int[][] NGOC;
	private static final int[][] SAT;
	private static final int[][] VAI;
	private static final int[][] DAMEM;

	static {
		NGOC = (new int[][] { { 49, 78 }, { 78, 78 }, { 59, 63 } });
		SAT = (new int[][] { { 52, 36 }, { 68, 30 }, { 60, 15, } });
		VAI = (new int[][] { { 33, 9 }, { 23, 19 }, { 12, 29, } });
		DAMEM = (new int[][] { { 14, 72 }, { 28, 73, }, { 31, 55 }, });
	}

	/**
	 * Selected rows start at the first pair, and setIndex keeps each one inside its table's
	 * length.
	 */
	private static int indexGo = 0;
	private static int indexNgoc = 0;
	private static int indexSat = 0;
	private static int indexVai = 0;
	private static int indexDamem = 0;

	public static int getX() {
		switch (MenuThread.currentIndex) {
		case 0: {
			// Adding 0 leaves the value unchanged, so with indexGo 1 this returns 104.
			return 0 + GO[indexGo][0];
		}
		case 1: {
			return 0 + NGOC[indexNgoc][0];
		}
		case 2: {
			return 0 + SAT[indexSat][0];
		}
		case 3: {
			return 0 + VAI[indexVai][0];
		}
		case 4: {
			return 0 + DAMEM[indexDamem][0];
		}
		}
		// A currentIndex outside 0 to 4 falls back to 91, which is GO's first x. getY falls back
		// to 31 in the same way.
		return 91;
	}

	public static int getY() {
		switch (MenuThread.currentIndex) {
		case 0: {
			return GO[indexGo][1];
		}
		case 1: {
			return NGOC[indexNgoc][1];
		}
		case 2: {
			return SAT[indexSat][1];
		}
		case 3: {
			return VAI[indexVai][1];
		}
		case 4: {
			return DAMEM[indexDamem][1];
		}
		}
		return 31;
	}

	public static void setIndex(int index) {
		switch (MenuThread.currentIndex) {
		case 0: {
			// Out-of-range input such as -1 or 3 is ignored, and the previous row stays selected.
			if (index >= 0 && index < GO.length) {
				indexGo = index;
			}
			return;
		}
		case 1: {
			if (index >= 0 && index < NGOC.length) {
				indexNgoc = index;
			}
			return;
		}
		case 2: {
			if (index >= 0 && index < SAT.length) {
				indexSat = index;
			}
			return;
		}
		case 3: {
			if (index >= 0 && index < VAI.length) {
				indexVai = index;
			}
			return;
		}
		case 4: {
			if (index >= 0 && index < DAMEM.length) {
				indexDamem = index;
			}
			return;
		}
		}
	}

	public static int getCurrentIndex() {
		switch (MenuThread.currentIndex) {
		case 0:
			return indexGo;
		case 1:
			return indexNgoc;
		case 2:
			return indexSat;
		case 3:
			return indexVai;
		case 4:
			return indexDamem;
		}
		return 0;
	}

	public static String[] getCurrentMenu() {
		int[][] table = null;
		switch (MenuThread.currentIndex) {
		case 0: {
			table = GO;
			break;
		}
		case 1: {
			table = NGOC;
			break;
		}
		case 2: {
			table = SAT;
			break;
		}
		case 3: {
			table = VAI;
			break;
		}
		case 4: {
			table = DAMEM;
			break;
		}
		}
		// Even with no table selected, the result holds one element, so callers never get an empty
		// array.
		if (table == null) {
			String[] result = new String[1];
			result[0] = StringDecoder.decode("");
			return result;
		}
		String[] result = new String[table.length];
		for (int i = 0; i < table.length; i++) {
			// Each entry joins decoded text pieces with the pair's x and y, each formatted by
			// NLByte.
			result[i] = StringDecoder.decode("") + NLByte(table[i][0]) + StringDecoder.decode("") + NLByte(table[i][1]);
		}
		return result;
	}

	// single-digit values get a prefix
	private static String NLByte(int val) {
		// Negative values are also below 10, so they take the prefixed branch.
		if (val < 10) {
			return StringDecoder.decode("") + val;
		} else {
			return String.valueOf(val);
		}
	}
}

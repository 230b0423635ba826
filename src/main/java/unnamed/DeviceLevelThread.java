/*
 * Keeps one static selection shared by every instance: a row index into names, a column level into
 * levelNames, and save, which mirrors the deviceTable entry at that row and column. perform steps
 * the row and chonLevel steps the column, each wrapping to 0 past the end, then both call
 * capNhatID to refresh save. isTrangBiTheoLevel checks whether an id lies in the selected row near
 * the current column.
 */
package unnamed;

public class DeviceLevelThread extends Thread implements Action {

    public static int index = 0x65 ^ 0x65;
    public static final String[] names = {
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString("")
    };

    public static int level = 0x84 ^ 0x84;
    public static final String[] levelNames = {
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString(""),
        StringDecoder.decryptString("")
    };

    // one row per entry of names, one column per entry of levelNames
    private static final int[][] deviceTable = {
        {
            0x7a ^ 0x187, 0x36 ^ 0x1c8, 0x62 ^ 0x19d, 0x40 ^ 0x240, 0x8b ^ 0x28a,
            0x93 ^ 0x291, 0xc4 ^ 0x2c7, 0x1f ^ 0x21b, 3 ^ 0x206, 0xc6 ^ 0x2c0,
            0x78 ^ 0x27f, 0xe ^ 0x206
        },
        {
            0x74 ^ 0x27d, 2 ^ 0x208, 0x97 ^ 0x29c, 6 ^ 0x20a, 0x50 ^ 0x25d,
            0xc6 ^ 0x2c8, 4 ^ 0x20b, 0x25 ^ 0x235, 0xbb ^ 0x2aa, 0xe ^ 0x21c,
            0x28 ^ 0x23b, 0x72 ^ 0x266
        },
        {
            0x92 ^ 0x287, 0xab ^ 0x2bd, 0x7d ^ 0x26a, 0x6b ^ 0x273, 0x8e ^ 0x297,
            0x5c ^ 0x246, 0x3e ^ 0x225, 0x69 ^ 0x275, 0x29 ^ 0x234, 0x46 ^ 0x258,
            0x8f ^ 0x290, 0x97 ^ 0x2b7
        },
        {
            0xad ^ 0x28c, 0x57 ^ 0x275, 0x86 ^ 0x2a5, 0xbb ^ 0x29f, 0x98 ^ 0x2bd,
            0x4b ^ 0x26d, 0x69 ^ 0x24e, 0x28 ^ 0x200, 0x9e ^ 0x2b7, 0x15 ^ 0x23f,
            0xb7 ^ 0x29c, 0x4e ^ 0x262
        },
        {
            0xc7 ^ 0x2ea, 0x65 ^ 0x24b, 0xae ^ 0x281, 0x2a ^ 0x21a, 0xe ^ 0x23f,
            0x15 ^ 0x227, 0x79 ^ 0x24a, 0x61 ^ 0x255, 0x39 ^ 0x20c, 0xab ^ 0x29d,
            0x3b ^ 0x20c, 0x22 ^ 0x21a
        }
    };

    /**
     * Starts at the first row's first entry, matching index and level both starting at 0.
     */
    public static int save = deviceTable[0x43 ^ 0x43][0xa8 ^ 0xa8];

    /**
     * Both index and level must be in range, or the array reads throw.
     */
    public static String currentLabel() {
        return StringDecoder.decryptString("")
                + names[index] + StringDecoder.decryptString("") + levelNames[level];
    }

    @Override
    public void perform() {
        index++;
        // With five names, index 4 plus one wraps to 0.
        if (index >= names.length) {
            index = 0x10 ^ 0x10;
        }
        // save must be recomputed after index changes.
        capNhatID();
        // Opens MenuScreen2 with argument 8, then sets the shared state's mode to 4.
        new MenuScreen2(0xa5 ^ 0xad).perform();
        GameState.sharedState.mode = 0xc6 ^ 0xc2;
    }

    /**
     * Cycles level through 0 to 11 and refreshes save, without reopening the menu or changing the
     * mode as perform does.
     */
    public static void chonLevel() {
        level++;
        if (level >= levelNames.length) {
            level = 0xc5 ^ 0xc5;
        }
        capNhatID();
    }

    public static void capNhatID() {
        // Clamps level rather than wrapping it, so -1 becomes 0 and 12 becomes 11; index is
        // expected to be in range already.
        if (level < 0) {
            level = 0xb8 ^ 0xb8;
        }
        if (level >= levelNames.length) {
            level = levelNames.length - (0x21 ^ 0x20);
        }
        save = deviceTable[index][level];
    }

    /**
     * Scans columns level-plusLevel through level+plusLevel of the selected row, clipped to the
     * table; for example, level 1 with plusLevel 2 checks columns 0 to 3. A negative plusLevel
     * leaves fromRow above toRow, so the result is false.
     */
    public static boolean isTrangBiTheoLevel(int id, int plusLevel) {
        int s = index;
        int i = level;
        int fromRow = Math.max(0x60 ^ 0x60, i - plusLevel);
        int toRow = Math.min(levelNames.length - (0x8f ^ 0x8e), i + plusLevel);

        for (int row = fromRow; row <= toRow; row++) {
            if (deviceTable[s][row] == id) {
                return (0xba ^ 0xbb) != 0;
            }
        }
        return (0x5e ^ 0x5e) != 0;
    }

    /**
     * Widens the short to int, keeping its sign, and reuses the int scan.
     */
    public static boolean isTrangBiTheoLevel(short id, int plusLevel) {
        return isTrangBiTheoLevel((int) id, plusLevel);
    }

    @Override
    public void run() {
    }

}

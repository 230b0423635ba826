/*
 * Static lookup tables sized when the class loads, with accessors that index straight into them
 * and factories for enemy behaviours. Text tables start filled with empty strings and number
 * tables with zeros, so every look-up within range returns a value rather than null. Indices
 * outside the fixed sizes throw ArrayIndexOutOfBoundsException.
 */
package unnamed;

// The player's skill and stat tables, indexed by class (fuel), key (the slot of CharacterSprite.keyBuffer)
// and level, with the texts built from them; and the behaviours an enemy runs in its action state.
// The contents of the tables are not in the code and nothing fills them: they stay empty (0 and "") like
// the blank placeholder images, and the look-ups below read them.
final class GridChecker {
    /**
     * The fixed sizes are fuel 0..4, key 0..127 and level 0..9; every table is built from them
     * once, when the class loads.
     */
    static final int CLASSES = 5;
    static final int KEYS = 128;
    static final int LEVELS = 10;

    // Name of each level of a key.
    static String[][] names = emptyText(KEYS, LEVELS);
    // Value of each level, by row (PlayerSprite.buildRows picks the row by class and key).
    static int[][] groups = new int[8][LEVELS];
    static int[][][] indices = new int[CLASSES][KEYS][LEVELS];
    static int[][] counts = new int[CLASSES][KEYS];
    // Labels of the codes 43..57 (CellData), by row.
    static String[][] grid = emptyText(LEVELS, 15);
    // Range of each key, by class (AutoSkillBot looks for targets within it).
    static int[][] ranges = new int[CLASSES][KEYS];
    // Cost and required value of each level of a key.
    static int[][] costs = new int[KEYS][LEVELS];
    static int[][] requirements = new int[KEYS][LEVELS];

    private GridChecker() {
    }

    /**
     * Fills each cell with an empty string, so callers that concatenate or measure a name never
     * meet null.
     */
    private static String[][] emptyText(int rows, int columns) {
        String[][] table = new String[rows][columns];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                table[i][j] = "";
            }
        }
        return table;
    }

    // The texts of a key and level; their wording is not in the code.
    static String formatEntry(byte key, int level) {
        // Ignores both arguments and always returns an empty string; the three formatters below do
        // the same.
        return "";
    }

    static String formatValue(int key, int level) {
        return "";
    }

    static String formatKey(byte key) {
        return "";
    }

    static String formatPair(int key, int level) {
        return "";
    }

    static int costFor(byte fuel, int key) {
        // Returns the ranges entry for this class and key, so costFor(2, 10) reads ranges[2][10];
        // fuel must be 0..4 and key 0..127.
        return ranges[fuel][key];
    }

    static int manaCost(int key, int level) {
        // Reads costs by key and level; level must be 0..9.
        return costs[key][level];
    }

    // What the player needs to raise the key from this level (BuildRequirementCheck compares it).
    static int check(int key, int level) {
        return requirements[key][level];
    }

    // The behaviour of an enemy's attack (Enemy.attach asks for (8, 4)): it fires effect kind 4 from the
    // enemy at its owner with its attackPower.
    static SpriteBase create(int id, int kind) {
        // Ignores id and kind; each call returns a new EnemyBehavior, so no two enemies share one.
        return new EnemyBehavior();
    }

    // The default behaviour, given its targets by setItems (Enemy.onSpawn): it fires effect kind 0 from the
    // enemy at each of them.
    static SpriteBase createDefault() {
        // Each call returns a new instance, so targets set on one enemy's behaviour never reach
        // another's.
        return new ItemListPanel2((byte) 0, false, (byte) 0);
    }
}

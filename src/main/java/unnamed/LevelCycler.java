/*
 * Action that steps a shared index through three fixed levels, writes the chosen level to
 * CharacterConfig.LEVEL and reopens a menu screen.
 */
package unnamed;

public final class LevelCycler
implements Action {
    public static int index = 0xb9 ^ 0xb9;

        private static final int[] LEVELS;
    static {
        // The array has three entries: 20, 35 and 50.
        LEVELS = new int[0x83 ^ 0x80];
        LEVELS[0x4f ^ 0x4f] = 0xbb ^ 0xaf;
        LEVELS[0x5d ^ 0x5c] = 0x18 ^ 0x3b;
        LEVELS[0xaf ^ 0xad] = 0x9a ^ 0xa8;
    }

    @Override
    public void execute() {
        // advance to the next level, wrapping around at the end
        if ((LevelCycler.index += 0xb7 ^ 0xb6) >= LEVELS.length) {
            // Starting from index 2, the step of 1 gives 3, which equals the length, so the index
            // wraps to 0.
            LevelCycler.index=0xc0 ^ 0xc0;
        }

        CharacterConfig.LEVEL = LEVELS[LevelCycler.index];

        new MenuScreen2(0x69^0x6e).execute();
        GameState.menu.selectedIndex=0x87^0x85;
    }

    public static String currentLabel(){
        // The label is the resource text followed by the current level, e.g. 35 when the index is
        // 1.
        return TextResources.get("")+LEVELS[index];
    }

}

/*
 * index picks the label that getLabel shows, and save holds the matching type; perform keeps the
 * two in step.
 */
package unnamed;

// Craft setting of menu 8: the type of card the craft bots make (1, 2 or 3); the bots name it by labels[save - 1].
public class ColorCycler implements Action {
    public static int index;
    public static final String[] labels;
    public static final int[] types;
    public static int save;

    static {
        index = 0;
        labels = new String[]{StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString("")};
        types = new int[]{1, 2, 3};
        save = 1;
    }

    public static String getLabel() {
        return StringDecoder.decryptString("") + labels[index];
    }

    // Moves to the next type and shows menu 8 again on this entry.
    @Override
    public final void perform() {
        index += 1;
        if (index >= labels.length) {
            index = 0;
        }
        // Types are index + 1; e.g. index 2 stores save 3, and the next call wraps to index 0 and
        // save 1.
        save = types[index];
        new MenuScreen2(8).perform();
        // Set after the menu is rebuilt, so the cursor lands on row 1, this entry's row.
        GameState.menu.selectedIndex = 1;
    }
}

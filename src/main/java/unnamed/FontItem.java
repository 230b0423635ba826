/*
 * The level is only stored. perform clears GameState.activeTask, after which the canvas sends
 * ticks and keys to the menu or the scene instead of the dialog. label returns a fixed decoded
 * string.
 */
package unnamed;

// A leaf of the option groups for the levels 1..15 (rows of Caption, MenuButton, MenuHeader, MenuBuilder13,
// ItemListFactory), beside TableLoader, ProfileTable and LevelTable. Its list for a level is not in the tree
// (CancelId holds the one of its sibling for the levels 1..25): choosing it closes the dialog.
public class FontItem implements Action {

    private int level;

    public static String label() {
        return StringDecoder.decryptString("");
    }

    public FontItem(int level) {
        this.level = level;
    }

    @Override
    public final void perform() {
        GameState.activeTask = null;
    }
}

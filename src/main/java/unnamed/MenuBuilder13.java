/*
 * perform() fills the popup with the first column's leaves through listLeaves(mode, 1). listLeaves
 * maps the group and column to one level number and builds one MenuItem per action kind for that
 * level. It shows them with GameState.menu.setItems(items, 3) and then clears the active task.
 */
package unnamed;

import java.util.Vector;

// First column of the option groups (EntryListBuilder, MainMenuAction ... SkillListBuilder): for group
// `mode` it lists the leaves of the first level of the group's row, as Caption does for the second column.
public class MenuBuilder13 implements Action {

    private int mode;

    public static String label() {
        return StringDecoder.decryptString("");
    }

    public MenuBuilder13(int mode) {
        this.mode = mode;
    }

    @Override
    public final void perform() {
        listLeaves(this.mode, 1);
    }

    // Lists the leaves of level `column` (1 to 5) of group `mode`'s row in the popup menu; ItemListFactory
    // lists the third column with it.
    static void listLeaves(int mode, int column) {
        Vector items = new Vector();
        if (mode >= 1 && mode <= 3) {
            // Groups 1 to 3 take five levels each, giving levels 1 to 15. For example, mode 2,
            // column 3 gives 5 * 1 + 3 = 8.
            int level = 5 * (mode - 1) + column;
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(level)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(level)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(level)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(level)));
        } else if (mode >= 4 && mode <= 8) {
            // Groups 4 to 8 restart at level 1, giving levels 1 to 25. For example, mode 6, column
            // 2 gives 5 * 2 + 2 = 12.
            int level = 5 * (mode - 4) + column;
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(level)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(level)));
        }
        // A mode outside 1 to 8 reaches here with an empty Vector, so the popup shows no rows.
        GameState.menu.setItems(items, 3);
        GameState.activeTask = null;
    }
}

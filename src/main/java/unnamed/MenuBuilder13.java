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
        Vector items = new Vector();
        if (this.mode >= 1 && this.mode <= 3) {
            int level = 5 * (this.mode - 1) + 1;
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(level)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(level)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(level)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(level)));
        } else if (this.mode >= 4 && this.mode <= 8) {
            int level = 5 * (this.mode - 4) + 1;
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(level)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(level)));
        }
        GameState.menu.setItems(items, 3);
        GameState.activeTask = null;
    }
}

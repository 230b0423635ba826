package unnamed;

import java.util.Vector;

// Third column of the option groups (EntryListBuilder, MainMenuAction ... SkillListBuilder): for group
// `mode` it lists the leaves of the third level of the group's row, as Caption does for the second column.
public class ItemListFactory implements Action {

    private int mode;

    public static String getKey() {
        return StringDecoder.decryptString("");
    }

    public ItemListFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final void perform() {
        Vector items = new Vector();
        if (this.mode >= 1 && this.mode <= 3) {
            int level = 5 * (this.mode - 1) + 3;
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(level)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(level)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(level)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(level)));
        } else if (this.mode >= 4 && this.mode <= 8) {
            int level = 5 * (this.mode - 4) + 3;
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(level)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(level)));
        }
        GameState.menu.setItems(items, 3);
        GameContext.activeTask = null;
    }
}

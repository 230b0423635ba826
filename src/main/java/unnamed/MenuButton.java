/*
 * Builds a submenu chosen by a kind code. Each execution fills a Vector with MenuItem entries,
 * each pairing a label from a static getter with a new action, then hands the list to the shared
 * GameState.menu and clears GameContext.activeTask. Kinds 1 to 3 give four entries whose actions
 * share the argument 4, 9 or 14. Kinds 4 to 8 give two entries with 4, 9, 14, 19 or 24.
 */
package unnamed;

import java.util.Vector;

public class MenuButton implements Action {

    /**
     * Selects the branch in execute; any value outside 1 to 8 yields an empty list.
     */
    private int kind;

    public static String emptyText() {
        return StringDecoder.decryptString("");
    }

    public MenuButton(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute() {
        Vector items = new Vector();

        // The argument passed to each action steps by 5 with the kind, so kind 2 builds every
        // action with 9 and kind 7 builds them with 19.
        switch (this.kind) {
        case 1:
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(4)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(4)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(4)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(4)));
            break;
        case 2:
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(9)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(9)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(9)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(9)));
            break;
        case 3:
            items.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(14)));
            items.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(14)));
            items.addElement(new MenuItem(FontItem.label(), new FontItem(14)));
            items.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(14)));
            break;
        case 4:
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(4)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(4)));
            break;
        case 5:
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(9)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(9)));
            break;
        case 6:
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(14)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(14)));
            break;
        case 7:
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(19)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(19)));
            break;
        case 8:
            items.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(24)));
            items.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(24)));
            break;
        default:
            break;
        }
        // Runs for every kind, including the empty default, so the menu always receives a list.
        GameState.menu.setItems(items, 3);
        // Cleared last, once the new items are in place.
        GameContext.activeTask = null;
    }
}

/*
 * Builds a list of labelled menu entries chosen by a stored mode and installs it in the shared
 * GameState menu when executed. Modes 1 to 3 produce four entries and modes 4 to 8 produce two.
 * Every entry within one mode gets the same integer argument. After installing the list, the
 * action clears GameState.activeTask.
 */
package unnamed;

import java.util.Vector;

public class MenuHeader implements Action
{
    /**
     * Selects the branch in execute; any value outside 1 to 8 matches no case and leaves the list
     * empty.
     */
    private int mode;
    
    public static String title() {
        return StringDecoder.decryptString("");
    }
    
    public MenuHeader(final int mode) {
        super();
        this.mode = mode;
    }
    
    @Override
    public final void execute() {
        // Entries are appended in a fixed order and the whole vector is handed to setItems, so
        // setItems receives them in the order listed below.
        final Vector<MenuItem> vector = new Vector<MenuItem>();
        // Each entry pairs a static label getter with a new instance of that same class.
        switch (this.mode) {
            case 1: {
                // All four constants in this case evaluate to 5, e.g. 0x73 ^ 0x76 = 5; the same
                // pattern gives 10 in mode 2 and 15 in mode 3.
                vector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(0x73 ^ 0x76)));
                vector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(7 ^ 0x2)));
                vector.addElement(new MenuItem(FontItem.label(), new FontItem(0x39 ^ 0x3C)));
                vector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(0x26 ^ 0x23)));
                break;
            }
            case 2: {
                vector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(0xC2 ^ 0xC8)));
                vector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(0x58 ^ 0x52)));
                vector.addElement(new MenuItem(FontItem.label(), new FontItem(0x3C ^ 0x36)));
                vector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(0x4 ^ 0xE)));
                break;
            }
            case 3: {
                vector.addElement(new MenuItem(TableLoader.decodedKey(), new TableLoader(0x2B ^ 0x24)));
                vector.addElement(new MenuItem(ProfileTable.lookupLabel(), new ProfileTable(0x3E ^ 0x31)));
                vector.addElement(new MenuItem(FontItem.label(), new FontItem(0x57 ^ 0x58)));
                vector.addElement(new MenuItem(LevelTable.getLabel(), new LevelTable(0x51 ^ 0x5E)));
                break;
            }
            case 4: {
                // Two-entry modes follow the same pattern; both constants here evaluate to 5, and
                // modes 5 to 8 use 10, 15, 20 and 25, e.g. 0x12 ^ 0xB = 25.
                vector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(0xBA ^ 0xBF)));
                vector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(0xAA ^ 0xAF)));
                break;
            }
            case 5: {
                vector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(0x9C ^ 0x96)));
                vector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(0xB9 ^ 0xB3)));
                break;
            }
            case 6: {
                vector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(0x62 ^ 0x6D)));
                vector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(0x64 ^ 0x6B)));
                break;
            }
            case 7: {
                vector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(0x8B ^ 0x9F)));
                vector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(0x9B ^ 0x8F)));
                break;
            }
            case 8: {
                vector.addElement(new MenuItem(CancelId.cancelLabel(), new CancelId(0x12 ^ 0xB)));
                vector.addElement(new MenuItem(LookupTableBuilder.decodeBlank(), new LookupTableBuilder(0xB5 ^ 0xAC)));
                break;
            }
        }
        // The second argument evaluates to 3 (0x31 ^ 0x32). An unmatched mode still reaches this
        // call, but with an empty vector.
        GameState.menu.setItems(vector, 0x31 ^ 0x32);
        // This runs after setItems, so the new menu is already in place when the task slot is
        // emptied.
        GameState.activeTask = null;
    }
}

/*
 * Tracks which of the five named menus is current and keeps that index in a record store. The
 * static initializer restores the saved index. perform cycles to the next menu, while setMenu
 * jumps to a given one and then calls start2. Both save the new index and rebuild the menu through
 * MenuBuilder6. onExit saves the index once more.
 */
package unnamed;

import java.util.Vector;

public final class MenuThread extends Thread implements Action {
    public static final int MENU_GO = 0;
    public static final int MENU_NGOC = 1;
    public static final int MENU_SAT = 2;
    public static final int MENU_VAI = 3;
    public static final int MENU_DAMEM = 4;

    public static int currentIndex = 0;

    private static final String KEY_MENU = "";

    public static final String[] menuNames = {
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    };

    static {
        // restore the saved menu index, falling back to the first menu
        try {
            String saved = RecordStoreHelper.getInstance().readString(StringDecoder.decode(""));
            if (saved != null) {
                int idx = Integer.parseInt(saved);
                // Unparsable text, caught below, or a stored value outside 0..4 leaves the index
                // at 0.
                if (idx >= 0 && idx < menuNames.length)
                    currentIndex = idx;
            }
        } catch (Exception e) {
            currentIndex = 0;
        }
    }

    public static String getCurrentMenuName() {
        return StringDecoder.decode("") + menuNames[currentIndex];
    }

    // true when the current state is one of the listed state ids
    private static boolean isStateActive() {
        int state = TileMap.levelId;
        // True only for levelId 0, 70, 301, 1701 or 3 through 9.
        return !(state != 0 && state != 70 && state != 301
            && state != 1701 && state != 3 && state != 4
            && state != 5 && state != 6 && state != 7
            && state != 8 && state != 9);
    }

    @Override
    public final void perform() {
        currentIndex++;
        // Wraps around, so perform at index 4 moves to 0.
        if (currentIndex >= menuNames.length)
            currentIndex = 0;

        RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(currentIndex));
        MenuBuilder6.buildMenu();
        // In those levels the second entry is preselected, otherwise the first.
        GameState.menu.selectedIndex = isStateActive() ? 1 : 0;
    }

    private void buildMenuItems() {
        Vector items = new Vector();
        String[] menu = MenuTable.getCurrentMenu();

        for (int i = 0; i < menu.length; i++) {
            items.addElement(new MenuItem(menu[i], new IndexUpdater(i)));
        }

        GameState.menu.setItems(items, 3);
    }

    public static void setMenu(int index) {
        // Out-of-range indexes change nothing: nothing is saved, rebuilt or started.
        if (index >= 0 && index < menuNames.length) {
            currentIndex = index;
            RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(currentIndex));
            MenuBuilder6.buildMenu();
            GameState.sharedState.start2();
        }
    }

    public static void onExit() {
        RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(currentIndex));
    }
}

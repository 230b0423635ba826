/*
 * Keeps an index into a two-entry label table and saves it in the record store. The static
 * initializer fills the table and restores the saved index. It falls back to 0 when nothing is
 * saved, when the saved value is out of range, or when reading or parsing throws. perform cycles
 * the index and setMenu sets it when valid. Both save the index and rebuild the menu, and onExit
 * saves it once more.
 */
package unnamed;

public final class MenuThread2 extends Thread implements Action {
    public static final int MENU_TIEUTHUONG = 0x0;
    public static final int MENU_TIEUVIP = 0x1;
    public static int menuIndex;
    public static final String[] menuLabels;
    private static final String KEY_MENU = "";

    public static String currentLabel() {
        // The label is a decoded prefix plus the entry at menuIndex. Every write in this class
        // wraps or bounds-checks the index.
        return StringDecoder.decryptString("") + MenuThread2.menuLabels[MenuThread2.menuIndex];
    }

    @Override
    public final void perform() {
        // Wraps around: with two labels, index 1 advances to 2 and resets to 0.
        if (++MenuThread2.menuIndex >= MenuThread2.menuLabels.length) {
            MenuThread2.menuIndex = 0x0;
        }
        RecordStoreHelper obj = RecordStoreHelper.getInstance();
        obj.writeString(StringDecoder.decryptString(""), String.valueOf(MenuThread2.menuIndex));
        MenuBuilder6.buildMenu();
        // After rebuilding, the menu selection is set to entry 1.
        GameState.menu.selectedIndex = 0x1;
    }

    public static void setMenu(int index) {
        // Out-of-range indexes are ignored, leaving the index, the store and the menu unchanged.
        if (index >= 0 && index < MenuThread2.menuLabels.length) {
            MenuThread2.menuIndex = index;
            RecordStoreHelper obj = RecordStoreHelper.getInstance();
            obj.writeString(StringDecoder.decryptString(""), String.valueOf(MenuThread2.menuIndex));
            MenuBuilder6.buildMenu();
            GameState.sharedState.start2();
        }
    }

    public static void onExit() {
        RecordStoreHelper obj = RecordStoreHelper.getInstance();
        obj.writeString(StringDecoder.decryptString(""), String.valueOf(MenuThread2.menuIndex));
    }

    static {
        MenuThread2.menuIndex = 0x0;
        String[] arr = new String[0x2];
        arr[0x0] = StringDecoder.decryptString("");
        arr[0x1] = StringDecoder.decryptString("");
        menuLabels = arr;
        // restore the saved menu choice, falling back to the first one
        try {
            RecordStoreHelper obj = RecordStoreHelper.getInstance();
            String saved = obj.readString(StringDecoder.decryptString(""));
            if (saved != null) {
                int savedIndex = Integer.parseInt(saved);
                if ((savedIndex >= 0) && (savedIndex < MenuThread2.menuLabels.length)) {
                    MenuThread2.menuIndex = savedIndex;
                }
            }
        }
        catch (Exception exception) {
            MenuThread2.menuIndex = 0x0;
        }
    }
}

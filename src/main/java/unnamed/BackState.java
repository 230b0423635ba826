/*
 * Keeps a persisted menu choice as a static index into labels: class initialization restores it
 * from the record store, perform cycles it forward, setMenu jumps to a given entry, and onExit
 * writes it back. Each change is saved as a decimal string, and perform and setMenu then rebuild
 * the menu through MenuBuilder6.
 */
package unnamed;

public final class BackState extends Thread implements Action {
    public static final int MENU_CHEDO = 0;
    public static final int MENU_DAOMO = 5;
    public static final int MENU_GOBACK = 1;
    public static final int MENU_SANBOSS = 4;
    public static final int MENU_TOOL4X = 2;
    public static final int MENU_VANTIEU = 3;
    /**
     * Shared by all callers and kept within 0 to labels.length - 1, because each writer either
     * range-checks or wraps it.
     */
    public static int index = 0;
    public static final String[] labels = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};
    private static final String KEY_MENU = "";

    static {
        // Restore the saved menu selection, falling back to the first entry.
        try {
            String saved = RecordStoreHelper.getInstance().readString(StringDecoder.decode(""));
            if (saved != null) {
                int id = Integer.parseInt(saved);
                // A stored number outside the label range is ignored. A non-numeric value makes
                // parseInt throw, and the catch below leaves index at 0.
                if (id >= 0 && id < labels.length) {
                    index = id;
                }
            }
        } catch (Exception e) {
            index = 0;
        }
    }

    public static String currentLabel() {
        return StringDecoder.decode("") + labels[index];
    }

    @Override
    public final void perform() {
        index++;
        // Wraps back to the first entry. For example, with six labels index 5 becomes 6 and is
        // reset to 0.
        if (index >= labels.length) {
            index = 0;
        }
        RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(index));
        MenuBuilder6.buildMenu();
        // Moves the menu highlight back to the first row after the rebuild.
        GameState.menu.selectedIndex = 0;
    }

    public static void setMenu(int menuIndex) {
        // An out-of-range index is dropped without effect: nothing is saved, rebuilt or started.
        if (menuIndex >= 0 && menuIndex < labels.length) {
            index = menuIndex;
            RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(index));
            MenuBuilder6.buildMenu();
            GameState.sharedState.start2();
        }
    }

    public static void onExit() {
        RecordStoreHelper.getInstance().writeString(StringDecoder.decode(""), String.valueOf(index));
    }
}

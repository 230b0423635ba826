/*
 * Cycles a shared index through the two labels and keeps it in a record store. The static block
 * restores the stored index, perform advances it with wraparound, and setMenu jumps to a given
 * value. Both perform and setMenu persist the index and rebuild the menu through MenuBuilder6.
 */
package unnamed;

public final class ClickGate extends Thread implements Action
{
    public static final int MENU_ON = 0x0;
    public static final int MENU_OFF = 0x1;
    public static int index;
    public static final String[] labels;
    private static final String KEY_MENU = "";

    static
    {
        ClickGate.index = 0x0;
        String[] labelArray = new String[0x2];
        labelArray[0x0] = StringDecoder.decryptString("");
        labelArray[0x1] = StringDecoder.decryptString("");
        labels = labelArray;
        try {
            String stored = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""));
            // A missing record leaves index at 0, and an out-of-range stored number is ignored.
            if (stored != null) {
                int storedIndex = Integer.parseInt(stored);
                if ((storedIndex >= 0) && (storedIndex < ClickGate.labels.length)) {
                    ClickGate.index = storedIndex;
                }
            }
        }
        catch (Exception e) {
            // A non-numeric stored value makes parseInt throw, which falls back to index 0.
            ClickGate.index = 0x0;
        }
    }

    public static String currentLabel()
    {
        return StringDecoder.decryptString("") + ClickGate.labels[ClickGate.index];
    }

    @Override
    public final void perform()
    {
        // With two labels, index 1 advances to 2, which is out of range and resets to 0.
        ++ClickGate.index;
        if (ClickGate.index >= ClickGate.labels.length) {
            ClickGate.index = 0x0;
        }

        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(ClickGate.index));
        MenuBuilder6.buildMenu();
        GameState.menu.selectedIndex = 0x0;
    }

    public static void setMenu(int menu)
    {
        // Out-of-range values are ignored, so nothing is stored, rebuilt or restarted.
        if ((menu >= 0) && (menu < ClickGate.labels.length)) {
            ClickGate.index = menu;
            RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(ClickGate.index));
            MenuBuilder6.buildMenu();
            GameState.sharedState.start2();
        }
    }

    public static void onExit()
    {
        // Saves the index so the static block can restore it on the next load.
        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(ClickGate.index));
    }
}

/*
 * Holds which of two menu labels is active. The choice is restored from a record store when the
 * class loads, changed by execute() or setMenu(), and written back after each change and on exit.
 * Each change also rebuilds the menu through MenuBuilder6.
 */
package unnamed;

public final class MenuController2 extends Thread implements Task {
    public static final int MENU_ON  =  1;
   
    public static final int MENU_OFF = 0;

    public static int menuIndex;
  

    public static final String[] menuLabels;

    
    private static final String KEY_MENU = "";

    static {
    	menuIndex = 0x5f ^ 0x5f;
        final String[] labels;
        (labels = new String[0x89 ^ 0x8b])[0x7e ^ 0x7e] = StringDecoder.decryptString("");
       
        labels[0x82 ^ 0x83] = StringDecoder.decryptString("");
      
        menuLabels = labels;
        try {
            final String string;
            if ((string = RecordStoreHelper.getInstance().readString(StringDecoder.decryptString(""))) != null) {
                final int n;
                // A saved value outside 0..length-1 is ignored and the index stays 0. A value that
                // is not a number throws and is reset to 0 below.
                if ((n = Integer.parseInt(string)) >= 0 && n < menuLabels.length) {
                    menuIndex = n;
                }
            }
        }
        catch (Exception ex) {
            menuIndex = 0x37 ^ 0x37;
        }
    }

    public static String currentLabel() {
        return new StringBuffer().append(StringDecoder.decryptString("")).append(menuLabels[menuIndex]).toString();
    }

    @Override
	public final void execute() {
        // Cycles through the labels, for example 0 → 1 → 0 with two labels.
        MenuController2.menuIndex += 0x13 ^ 0x12;
        if (MenuController2.menuIndex >= MenuController2.menuLabels.length) {
            MenuController2.menuIndex = 0xa ^ 0xa;
        }
        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(MenuController2.menuIndex));
        MenuBuilder6.buildMenu();
        // MENU_ON ^ MENU_ON = 0, so the rebuilt menu's selection goes back to its first entry.
        GameState.menu.selectedIndex = MenuController2.MENU_ON ^ MenuController2.MENU_ON;
    }

    public static void setMenu(final int n) {
        // Out-of-range values return early, so nothing is saved and the menu is not rebuilt.
        if (n < 0 || n >= MenuController2.menuLabels.length) {
            return;
        }
        MenuController2.menuIndex = n;
        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(MenuController2.menuIndex));
        MenuBuilder6.buildMenu();
        GameState.sharedState.refresh();
    }

    public static void onExit() {
        RecordStoreHelper.getInstance().writeString(StringDecoder.decryptString(""), String.valueOf(MenuController2.menuIndex));
    }
}

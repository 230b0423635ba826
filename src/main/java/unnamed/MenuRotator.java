package unnamed;

import java.util.Vector;

public final class MenuRotator extends Thread implements Action {

    public static int index = (0x3 ^ 0x3);
    public static final String[] items;

    private static final String KEY_MENU = "";

    static {
        items = new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        };
        // Restore the saved menu index, falling back to 0 on any error
        try {
            String stored = RecordStoreHelper.getInstance().readString(StringDecoder.decode(""));
            if (stored != null) {
                int val = Integer.parseInt(stored);
                if (val >= 0 && val < items.length)
                    index = val;
            }
        } catch (Exception ignored) {
            index = (0x80 ^ 0x80);
        }
    }

    public static String getLabel() {
        return StringDecoder.decode("")
                + items[index];
    }

    // True when the current state is one of the listed state codes
    private static boolean isSpecialState() {
        return TileMap.levelId != 0
                && TileMap.levelId != (0x23 ^ 0x65)
                && TileMap.levelId != (0x18 ^ 0x135)
                && TileMap.levelId != (0xa9 ^ 0x60c)
                && TileMap.levelId != (6 ^ 5)
                && TileMap.levelId != (0x11 ^ 0x15)
                && TileMap.levelId != (0x8d ^ 0x88)
                && TileMap.levelId != (0x5c ^ 0x5a)
                && TileMap.levelId != (0x51 ^ 0x56)
                && TileMap.levelId != (0xbb ^ 0xb3)
                && TileMap.levelId != (0x87 ^ 0x8e)
                ? (0x59 ^ 0x59) != 0 : (0xb ^ 0xa) != 0;
    }

    @Override
    public final void perform() {
        ++index;
        if (index >= items.length) {
            index = (0x30 ^ 0x30);
        }

        RecordStoreHelper.getInstance().writeString(
                StringDecoder.decode(""),
                String.valueOf(index));

        new MenuScreen2(0x38 ^ 0x33).perform();
        GameState.menu.selectedIndex = (0x2b ^ 0x2b);
    }

    private void showMenuList() {
        Vector vector = new Vector();

        String[] currentMenu = MenuTable.getCurrentMenu();

        for (int i = (0x5b ^ 0x5b); i < currentMenu.length; ++i) {
            vector.addElement(new MenuItem(
                    currentMenu[i],
                    new IndexUpdater(
                            i)));
        }

        GameContext.menu.setItems(vector, (5 ^ 6));
    }

    public static void setMenu(int menuIndex) {
        if (menuIndex >= 0 && menuIndex < items.length) {
            index = menuIndex;

            RecordStoreHelper.getInstance().writeString(
                    StringDecoder.decode(""),
                    String.valueOf(index));

            MenuBuilder6.buildMenu();
            GameState.sharedState.refresh();
        }
    }

    public static void onExit() {
        RecordStoreHelper.getInstance().writeString(
                StringDecoder.decode(""),
                String.valueOf(index));
    }
}

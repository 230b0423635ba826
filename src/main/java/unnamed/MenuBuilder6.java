/*
 * Builds the tool menu that the world scene's soft key opens. perform raises the static active
 * flag and calls buildMenu. buildMenu picks a group of entries by BackState.index and chooses some
 * of them from TileMap.levelId and the AutoMapBot/MapBot running flags. It then appends a shared
 * tail and hands the list to GameState.menu. Labels are read at build time, so a rebuild is needed
 * for the menu to show changed state.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder6 implements Action {
    /**
     * Set to true by perform and never reset anywhere in this class; calling buildMenu directly
     * leaves it untouched.
     */
    public static boolean active = false;

    // True only when the status value is one of the listed ones.
    private static boolean isStateValid() {
        // When levelId differs from every listed value, the ternary yields (0xba ^ 0xba) != 0,
        // which is 0 != 0, so false. A match on any one of them yields 1 != 0, so true. For
        // example, levelId 0 fails the first clause and returns true.
        return TileMap.levelId != 0 && TileMap.levelId != (0xa8 ^ 0xee) && TileMap.levelId != (0x46 ^ 0x16b) && TileMap.levelId != (0x60 ^ 0x6c5) && TileMap.levelId != (0xae ^ 0xad) && TileMap.levelId != (0x7c ^ 0x78) && TileMap.levelId != (0xad ^ 0xa8) && TileMap.levelId != (0x39 ^ 0x3f) && TileMap.levelId != (9 ^ 0xe) && TileMap.levelId != (0xd ^ 5) && TileMap.levelId != (0x52 ^ 0x5b)
                ? (0xba ^ 0xba) != 0
                : (0x9d ^ 0x9c) != 0;
    }


    // The world scene's soft key: opens the tool menu for the mode BackState keeps.
    @Override
    public final void perform() {
        // The flag is raised before the list is built, so it is already set while setItems runs.
        active = true;
        buildMenu();
    }

    /**
     * Each call builds a new Vector, so the entries follow the current level and bot flags rather
     * than those of an earlier build. An index outside 0–5 matches no case, and the menu then
     * holds only the four shared tail entries.
     */
    public static void buildMenu() {
        Vector<MenuItem> options = new Vector<>();
        switch (BackState.index) {
            case 0:
                // Every branch except case 4 starts this way. In a listed level the first entry
                // runs SharedStateAction on GameState.sharedState; otherwise it runs a
                // CommandDispatcher. The first entry therefore changes its action with the map but
                // keeps its position.
                if (isStateValid()) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x5e ^ 0x56)));
                }
                // The label comes from MenuBuilder5.getTitle on each build, so it reflects that
                // class's state when the menu opens.
                options.addElement(new MenuItem(MenuBuilder5.getTitle(), new MenuBuilder5()));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0xaf ^ 0xa4)));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x55 ^ 0x54)));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x33 ^ 0x31)));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x27 ^ 0x24)));
                break;
            case 1:
                if (isStateValid()) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x3b ^ 0x33)));
                }
                // While AutoMapBot is running, this slot holds a CommandDispatcher entry in place
                // of a new AutomationThread2, so no second thread can be started from the menu.
                if (!AutoMapBot.running) {
                    options.addElement(new MenuItem(AutomationThread2.buildPrefix(), new AutomationThread2()));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x89 ^ 0x83)));
                }
                options.addElement(new MenuItem(StringDecoder.text(""), new SettingsSaver2()));
                options.addElement(new MenuItem(StringDecoder.text(""), new ScreenController(0x7e ^ 0x7c)));
                options.addElement(new MenuItem(StringDecoder.text(""), new ScreenController(0x24 ^ 0x27)));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0xb3 ^ 0xb5)));
                break;
            case 2:
                if (isStateValid()) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0xc3 ^ 0xcb)));
                }
                // Mirrors case 1 with MapBot and BackgroundWorker4: a running bot swaps the start
                // entry for a CommandDispatcher entry.
                if (!MapBot.running) {
                    options.addElement(new MenuItem(BackgroundWorker4.buildLabel(), new BackgroundWorker4()));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x91 ^ 0x80)));
                }
                options.addElement(new MenuItem(StringDecoder.text(""), new MapConfigSaver()));
                options.addElement(new MenuItem(StringDecoder.text(""), new ScreenController(0xa2 ^ 0xa5)));
                options.addElement(new MenuItem(StringDecoder.text(""), new ScreenController(5 ^ 6)));
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0xb9 ^ 0xbf)));
                break;
            case 3:
                if (isStateValid()) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x71 ^ 0x79)));
                }
                // The level checks in this case are separate ifs, not else-ifs. The values they
                // test (0, 70, 301, 1701, then 2, 3, 5, 6, 7, 8, 9, 118) do not overlap, so at
                // most one block adds entries. PauseThread is always added last.
                if (TileMap.levelId == 0 || TileMap.levelId == (0x7e ^ 0x38) || TileMap.levelId == (0xc2 ^ 0x1ef) || TileMap.levelId == (0xa0 ^ 0x605)) {
                    options.addElement(new MenuItem(MenuThread2.currentLabel(), new MenuThread2()));
                    options.addElement(new MenuItem(StringDecoder.text(""), new MapNavigator()));
                    options.addElement(new MenuItem(BlinkThread.currentLabel(), new BlinkThread()));
                }
                if (TileMap.levelId == (0x8a ^ 0x88)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CampBot()));
                }
                if (TileMap.levelId == (0x30 ^ 0x33)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new WalkBot()));
                }
                if (TileMap.levelId == (0x37 ^ 0x32)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new AutoWalker2()));
                }
                if (TileMap.levelId == (0x6b ^ 0x6d)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new AutoMoveThread()));
                }
                if (TileMap.levelId == (0xb9 ^ 0xbe)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new Launcher()));
                }
                if (TileMap.levelId == (0x14 ^ 0x1c)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SpawnSettings()));
                }
                if (TileMap.levelId == (0x49 ^ 0x40)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new BotThread2()));
                }
                // 0x9b ^ 0xed is 118; only that level gets two entries here, AutoWalker and
                // BackAction2.
                if (TileMap.levelId == (0x9b ^ 0xed)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new AutoWalker()));
                    options.addElement(new MenuItem(StringDecoder.text(""), new BackAction2()));
                }
                options.addElement(new MenuItem(PauseThread.label(), new PauseThread()));
                break;
            case 4:
                // 0x1f ^ 0xd6 and 0x51 ^ 0x98 are both 201. On level 201 the SharedStateAction
                // entry is skipped and the larger block below is added in its place. Every other
                // listed level gets SharedStateAction followed by PauseThread alone.
                if (isStateValid() && TileMap.levelId != (0x1f ^ 0xd6)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                }
                if (TileMap.levelId == (0x51 ^ 0x98)) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x2a ^ 0x32)));
                    options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x19 ^ 0x13)));
                    options.addElement(new MenuItem(PauseController.currentLabel(), new PauseController()));
                    options.addElement(new MenuItem(PauseThread.label(), new PauseThread()));
                    options.addElement(new MenuItem(StringDecoder.text(""), new ScreenController(0x9a ^ 0x93)));
                } else {
                    options.addElement(new MenuItem(PauseThread.label(), new PauseThread()));
                }
                // Added after either branch, so case 4 always ends with this MenuScreen2 entry.
                options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0xba ^ 0xb3)));
                break;
            case 5:
                if (isStateValid()) {
                    options.addElement(new MenuItem(StringDecoder.text(""), new SharedStateAction(GameState.sharedState)));
                } else {
                    options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x8c ^ 0x84)));
                }
                options.addElement(new MenuItem(MenuThread.getCurrentMenuName(), new MenuThread()));
                // The label joins MenuTable.getX and getY between decoded text pieces. It shows
                // the coordinates as they are when the menu is built and does not update while the
                // menu stays open.
                options.addElement(new MenuItem(StringDecoder.text("") + MenuTable.getX() + StringDecoder.text("") + MenuTable.getY(), new MenuItemsLoader()));
                options.addElement(new MenuItem(BotThread3.label(), new BotThread3()));
                options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0xae ^ 0xbd)));
                options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher(0x89 ^ 0x9d)));
                break;
        }
        // These four entries are appended for every index, including unmatched ones. The BackState
        // entry always comes last and carries BackState's current label.
        options.addElement(new MenuItem(StringDecoder.text(""), new CommandDispatcher2(0x33 ^ 0x32)));
        options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x79 ^ 0x7d)));
        options.addElement(new MenuItem(StringDecoder.text(""), new MenuScreen2(0x23 ^ 0x26)));
        options.addElement(new MenuItem(BackState.currentLabel(), new BackState()));
        // Hands the finished list to the shared menu together with 0x4b ^ 0x49, which is 2.
        // Building the list before this call keeps the menu from ever seeing a partly filled
        // Vector.
        GameState.menu.setItems(options, 0x4b ^ 0x49);
    }
}

/*
 * Builds the game's menus. perform() picks one of five builders by the number given to the
 * constructor. Each builder fills a new Vector with MenuItem entries, each pairing a decoded label
 * with the action it runs, and passes it to GameState.menu.setItems. The main menu reads the
 * shared static TileMap.levelId to choose which entries appear. Two of its entries are new
 * CommandDispatcher2 objects, so choosing one runs perform() again to show the level or about
 * menu.
 */
package unnamed;

import java.util.Vector;

public class CommandDispatcher2 implements Action {
    /**
     * Set by the constructor and read on each perform() call, so one instance rebuilds the same
     * menu every time it runs.
     */
    public int command;
    public CommandDispatcher2(int i) {
        command = i;
    }

    @Override
    public void perform() {
        // The cases map 1 to the main menu, 2 to about, 3 to levels, 4 to settings and 5 to help.
        // Any other value matches no case, so perform() returns without touching the menu.
        switch (command) {
            case 1:
                showMainMenu();
                break;
            case 2:
                showAbout();
                break;
            case 5:
                showHelp();
                break;
            case 4:
                showSettings();
                break;
            case 3:
                showLevelMenu();
                break;
        }
    }

    /**
     * The ternary returns (0xe ^ 0xf) != 0, which is true, only when levelId is 0 or one of the
     * three XOR-built ids. For any other id it returns (0x48 ^ 0x48) != 0, which is false. So the
     * world-scene entries are offered only at those four ids.
     */
    private static boolean isStateReady() {
        return TileMap.levelId != 0 && TileMap.levelId != (0x6f ^ 0x29)
                && TileMap.levelId != (0x17 ^ 0x13a) && TileMap.levelId != (0x4e ^ 0x6eb) ? (0x48 ^ 0x48) != 0
                : (0xe ^ 0xf) != 0;
    }

    public void showSettings() {
        Vector vector = new Vector();

        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0xaf ^ 0xa3)));

        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x67 ^ 0x69)));

        // Every builder here passes the same second argument, 3 (0x63 ^ 0x60), so a change to it
        // should be made in all five.
        GameState.menu.setItems(vector, 0x63 ^ 0x60);
    }

    public void showHelp() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x88 ^ 0x83)));

        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x75 ^ 0x78)));

        GameState.menu.setItems(vector, 0xb ^ 8);
    }

    private void showMainMenu() {
        Vector vector = new Vector();
        // When the check is true, the five world-scene panel openers come first, each built on
        // GameState.sharedState, followed by two CommandDispatcher entries.
        if (isStateReady()) {
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ItemFactory(GameState.sharedState)));
            // The item and skill panel over the world scene: its tab of mode 3 (InitAction) and of mode 2 (SoundController),
            // openers that take the world scene, as ItemFactory beside them does.
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new InitAction(GameState.sharedState)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new SoundController(GameState.sharedState)));
            // Its tabs of mode 4 (ShowGameScreenAction, which takes the world scene too) and of mode 0 (StatusNotifier,
            // given a second constructor for the world scene), the other openers of the family.
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ShowGameScreenAction(GameState.sharedState)));
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StatusNotifier(GameState.sharedState)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x27 ^ 0x25)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x8e ^ 0x8f)));
        }
        // Both tests compare against the same value (0x52 ^ 0x9b and 0x89 ^ 0x40 are equal). That
        // id gets the three dispatcher entries and a BackgroundWorker2. Every other id takes the
        // second branch.
        if (TileMap.levelId == (0x52 ^ 0x9b)) {
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x40 ^ 0x45)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x48 ^ 0x4e)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x47 ^ 0x43)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new BackgroundWorker2()));
        } else if (TileMap.levelId != (0x89 ^ 0x40)) {
            // 0xb9 ^ 0xba is 3 and 0x19 ^ 0x1b is 2. Choosing these entries re-enters perform()
            // and shows showLevelMenu and showAbout.
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher2(0xb9 ^ 0xba)));

            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher2(0x19 ^ 0x1b)));
        }

        // These last two entries are added whatever the level, so every main menu ends with them.
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x31 ^ 0x3e)));

        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new CommandDispatcher(0x4a ^ 0x4d)));

        GameState.menu.setItems(vector, 0x20 ^ 0x23);
    }

    private void showLevelMenu() {
        Vector vector = new Vector();
        // All five arrays share their first, third and fourth values (0x57 ^ 0x11 and its twins
        // give one number, the third and fourth pairs give 10 and 4). Only the second value tells
        // the entries apart.
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x57 ^ 0x11, 0xbf ^ 0xe1, 0xc7 ^ 0xcd, 0x40 ^ 0x44})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x57 ^ 0x11, 0x73 ^ 0x12, 0x8d ^ 0x87, 0x89 ^ 0x8d})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x76 ^ 0x30, 6 ^ 0x65, 0x96 ^ 0x9c, 0xf ^ 0xb})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x30 ^ 0x76, 0x7b ^ 0x24, 0xe ^ 4, 0xa5 ^ 0xa1})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x4f ^ 9, 0xb0 ^ 0xd2, 0xa3 ^ 0xa9, 0xb1 ^ 0xb5})));
        GameState.menu.setItems(vector, 0x52 ^ 0x51);
    }

    public void showAbout() {
        Vector vector = new Vector();
        // As in showLevelMenu, the arrays share their first value and end in 4 and 4. Only the
        // second value differs between entries.
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x80 ^ 0xc6, 0x92 ^ 0xf5, 0x73 ^ 0x77, 0x71 ^ 0x75})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x3f ^ 0x79, 0x2e ^ 0x77, 0x3b ^ 0x3f, 0x9a ^ 0x9e})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x56 ^ 0x10, 0x2b ^ 0x61, 0x16 ^ 0x12, 0x1a ^ 0x1e})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x7a ^ 0x3c, 0x57 ^ 0x19, 0xe ^ 0xa, 0x29 ^ 0x2d})));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""),
                new ScriptRunner(new int[]{0x63 ^ 0x25, 0x4d ^ 5, 0x3b ^ 0x3f, 0xbd ^ 0xb9})));
        GameState.menu.setItems(vector, 0x61 ^ 0x62);
    }
}

/*
 * When run, it fills the shared popup menu with three entries whose tasks each receive this
 * session, and through it the one screen it was built with.
 */
package unnamed;

import java.util.Vector;

final class GameSession implements Action
{
    /**
     * Set once by the constructor, as are context and model, so all three always hold the same
     * reference.
     */
    final GameScreen2 screen;
    // The same screen, as StatusReporter3, LevelCheckTask and BagClearer name it.
    final GameScreen2 context;
    // And as TickCommand names it.
    final GameScreen2 model;
    
    GameSession(final GameScreen2 screen) {
        super();
        this.screen = screen;
        this.context = screen;
        this.model = screen;
    }
    
    public final void execute() {
        final Vector<MenuItem> vector = new Vector<MenuItem>();
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new LevelCheckTask(this)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StatusReporter3(this)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new VersionCheckTask(this)));
        // setItems replaces what the menu shows with this vector, in the order the entries were
        // added above.
        GameState.menu.setItems(vector, 0x44 ^ 0x47);
    }
}

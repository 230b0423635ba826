/*
 * Task that replaces the menu items with two entries: the owner item, then a new item whose task
 * is a ScreenSwitchTask built from this task.
 */
package unnamed;

import java.util.Vector;

final class NotifyTask implements Task {
    private final MenuItem owner;

    NotifyTask(GameScreen2 screen, MenuItem owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        Vector vector = new Vector();
        vector.addElement(owner);
        vector.addElement(new MenuItem(
                StringDecoder.decryptString(""),
                new ScreenSwitchTask(this)));
        GameState.menu.setItems(vector, 30 ^ 30);
    }
}

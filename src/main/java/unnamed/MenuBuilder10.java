/*
 * Builds a three-item menu and passes it to the global menu with the argument 3.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder10
implements Task {
    final MenuCanvas2 host;

    MenuBuilder10(MenuCanvas2 menuCanvas) {
        this.host = menuCanvas;
    }

    @Override
    public final void execute() {
        Vector vector = new Vector();
        // Each item pairs a decoded label with an action holding this builder's host canvas, so
        // every choice acts on that same canvas.
        MenuItem menuItem = new MenuItem(StringDecoder.decryptString((String)""), new NotifyMenuAction(this.host));
        vector.addElement(menuItem);
        vector.addElement(new MenuItem(StringDecoder.decryptString((String)""), new ResetAction5(this.host)));
        vector.addElement(new MenuItem(StringDecoder.decryptString((String)""), new StartupAction(this.host)));
        GameState.menu.setItems(vector, 3);
    }
}

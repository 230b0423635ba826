/*
 * Builds a two-entry menu holding a ResetCommand and a SessionInitializer for the given
 * MenuCanvas2, and installs it into the shared GameState menu with a fixed second argument.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder2
implements Action {
    final MenuCanvas2 menu;

    MenuBuilder2(MenuCanvas2 menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ResetCommand(this.menu)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new SessionInitializer(this.menu)));
        GameState.menu.setItems(vector, 176 ^ 179);
    }
}

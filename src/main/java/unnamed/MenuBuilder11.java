/*
 * Action that builds a two-entry submenu for the host canvas, one entry opening settings and one
 * clearing text, and shows it through the shared game menu.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder11 implements Action {

    MenuBuilder11(MenuCanvas2 host) {
        this.host = host;
    }

    @Override
    public final void perform() {
        Vector options = new Vector();
        options.addElement(new MenuItem(TextResolver.resolve(""), new OpenSettingsAction(this.host)));
        options.addElement(new MenuItem(TextResolver.resolve(""), new ClearTextCommand(this.host)));
        GameState.menu.setItems(options, 3);  //display submenu
    }

    final MenuCanvas2 host;
}

/*
 * Action that builds a two-entry menu, each entry bound to the same MenuCanvas2 through
 * ItemSelector2 or StartupTask4, and installs it with setItems using mode 3.
 */
package unnamed;

import java.util.Vector;

public class OptionMenuLoader implements Action {
    final MenuCanvas2 owner;


    OptionMenuLoader(MenuCanvas2 menuCanvas2) {
        this.owner = menuCanvas2;
    }

    @Override
    public final void perform() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ItemSelector2(this.owner)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StartupTask4(this.owner)));
        GameState.menu.setItems(vector, 3);
    }
}

/*
 * Action that fills the shared menu with a save entry, with a removal entry ahead of it when the
 * list screen's selected index is not 0.
 */
package unnamed;

import java.util.Vector;

final class MenuBuilder3 implements Action {
    final ItemListScreen screen;

    MenuBuilder3(ItemListScreen screen) {
        this.screen = screen;
    }
    
    final public void execute() {
        Vector vector = new Vector();
        if (ItemListScreen.getSelectedIndex(screen) != 0) {
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ListItemRemover(this)));
        }
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new SaveSettingsAction(this)));
        GameState.menu.setItems(vector, 0x47 ^ 0x47);
    }
}

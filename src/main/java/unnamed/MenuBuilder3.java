package unnamed;

import java.util.Vector;

final class MenuBuilder3 implements Action {
    final ItemListScreen screen;

    MenuBuilder3(ItemListScreen screen) {
        this.screen = screen;
    }
    
    final public void execute() {
        Vector vector = new Vector();
        if (ItemListScreen.count(screen) != 0) {
            vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ListItemRemover(this)));
        }
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new SaveSettingsAction(this)));
        GameState.display.show(vector, 0x47 ^ 0x47);
    }
}

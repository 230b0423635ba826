/*
 * Action that replaces the shared menu's items with three entries whose actions, StateSetterA,
 * ResetAction4 and ResetAction7, each receive the menu given at construction.
 */
package unnamed;

import java.util.Vector;

public class Listener implements Action {
    final MenuCanvas2 menu;
   
    Listener(MenuCanvas2 menu){
        this.menu = menu;    
    }
    @Override
    public final void execute() {
        // A fresh Vector is built on each run, so repeated runs never append to an earlier list.
        Vector vector = new Vector();
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new StateSetterA(menu)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ResetAction4(menu)));
        vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ResetAction7(menu)));
        GameState.menu.setItems(vector, 0x16 ^ 0x15);
    }
   
 }

/*
 * Action that fills the shared game menu with five entries, each pairing a label with a new action
 * built with the argument 5, then clears the context's active task once the menu is set.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder7 implements Action {
     public static String getLabel() { return StringDecoder.text(""); }


    @Override
    public final void perform() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(5)));
        vector.addElement(new MenuItem(Caption.label(), new Caption(5)));
        vector.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(5)));
        vector.addElement((new MenuItem(MenuButton.emptyText(), new MenuButton(5))));
        vector.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(5)));
        GameState.menu.setItems(vector, 3);
        GameContext.activeTask = null;
    }
}

package unnamed;

import java.util.Vector;

public class MenuBuilder7 implements Action {
     public static String getLabel() { return StringDecoder.text(""); }


    @Override
    public final void perform() {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(5)));
        vector.addElement(new MenuItem(Caption.getLabel(), new Caption(5)));
        vector.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(5)));
        vector.addElement((new MenuItem(MenuBuilder9.getLabel(), new MenuBuilder9(5))));
        vector.addElement(new MenuItem(Tooltip.getLabel(), new Tooltip(5)));
        GameState.menu.setItems(vector, 3);
        GameState.activeTask = null;
    }
}

package unnamed;

import java.util.Vector;

public class OptionMenu implements Action
{
    public static String label()
    {
        return TextDecoder.decode("");
    }

    @Override
    public final void execute()
    {
        Vector vector = new Vector();
        vector.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(0x1d ^ 0x1b)));
        vector.addElement(new MenuItem(Caption.label(), new Caption(0xc6 ^ 0xc0)));
        vector.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(0x65 ^ 0x63)));
        vector.addElement(new MenuItem(MenuBuilder9.label(), new MenuBuilder9(0x19 ^ 0x1f)));
        vector.addElement(new MenuItem(Tooltip.label(), new Tooltip(0x1b ^ 0x1d)));
        GameState.menu.setItems(vector, 0x23 ^ 0x20);
        GameState.activeTask = null;
    }
}

/*
 * Builds a five-entry menu, each entry pairing a label with an action constructed with argument 6,
 * installs it in the shared menu, then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class OptionMenu implements Action
{
    public static String getLabel()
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
        vector.addElement(new MenuItem(MenuButton.emptyText(), new MenuButton(0x19 ^ 0x1f)));
        vector.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(0x1b ^ 0x1d)));
        // The second argument works out to 3.
        GameState.menu.setItems(vector, 0x23 ^ 0x20);
        GameContext.activeTask = null;
    }
}

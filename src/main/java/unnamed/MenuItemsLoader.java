/*
 * Rebuilds GameState.menu from MenuTable's current entries, giving each a MenuItem whose action is
 * an IndexUpdater bound to that entry's position.
 */
package unnamed;

import java.util.Vector;

public final class MenuItemsLoader
    implements Action
{

    public MenuItemsLoader()
    {
    }

    @Override
    public void execute()
    {
        Vector vector = new Vector();
        String as[] = MenuTable.getCurrentMenu();
        for(int i = 0; i < as.length; i++)
        {
            String s = as[i];
            if(MenuTable.getCurrentIndex() == i)
            {
                // Only the entry at the current index gets a decoded prefix, marking it in the
                // list.
                s = (StringDecoder.decryptString("") + s);
            }
            vector.addElement(new MenuItem(s, new IndexUpdater(i)));
        }

        GameState.menu.setItems(vector, 3);
    }
}

/*
 * A task that replaces the shared menu's items with five labelled entries, each pairing a label
 * with a new action built with argument 2, and then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class MainMenuAction implements Task {
    public static String title() { return StringDecoder.decryptString(""); }

    @Override
    public final void perform() {
        // Entries are added in the order they should appear in the menu.
        Vector items = new Vector();
        items.addElement(new MenuItem(MenuBuilder13.label(),
                new MenuBuilder13(2)));
        items.addElement(new MenuItem(Caption.label(),
                new Caption(2)));
        items.addElement(new MenuItem(ItemListFactory.getKey(),
                new ItemListFactory(2)));
        items.addElement(new MenuItem(MenuButton.emptyText(),
                new MenuButton(2)));
        items.addElement(new MenuItem(MenuHeader.title(),
                new MenuHeader(2)));
        GameState.menu.setItems(items, 3);
        // The active task is cleared only after the menu holds its new items.
        GameState.activeTask = null;
    }
}

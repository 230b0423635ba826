/*
 * Replaces the global menu's items with five labelled entries, each bound to a task, and then
 * clears the active task.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder12
implements Task {

	public static String title() {
		return StringDecoder.decryptString("");
	}

	@Override
	public final void execute() {
		// Each of the five tasks below is built with the argument 7.
		Vector menuItems = new Vector<MenuItem>();
		menuItems.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(61 ^ 58)));
		menuItems.addElement(new MenuItem(Caption.label(), new Caption(33 ^ 38)));
		menuItems.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(169 ^ 174)));
		menuItems.addElement(new MenuItem(MenuButton.emptyText(), new MenuButton(123 ^ 124)));
		menuItems.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(124 ^ 123)));
		// The second argument evaluates to 3, and activeTask is cleared only after the new items
		// are installed.
		GameState.menu.setItems(menuItems, 119 ^ 116);
		GameState.activeTask = null;
	}
}

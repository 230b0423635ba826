/*
 * Replaces the global menu with five fixed entries, each pairing a label from a static method with
 * an action built with argument 1, then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class EntryListBuilder implements Action {
	
	public static String decodeName() {return StringDecoder.text("");}
	
	@Override
	public final void execute() {
		Vector list = new Vector();
		list.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(1)));
		list.addElement(new MenuItem(Caption.label(), new Caption(1)));
		list.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(1)));
		list.addElement(new MenuItem(MenuButton.emptyText(), new MenuButton(1)));
		list.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(1)));
		GameState.menu.setItems(list, 3);
		GameState.activeTask = null;
	}
}

package unnamed;

import java.util.Vector;

public class MenuBuilder12
implements Task {

	public static String title() {
		return StringDecoder.decryptString("");
	}

	@Override
	public final void execute() {
		Vector menuItems = new Vector<MenuItem>();
		menuItems.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(61 ^ 58)));
		menuItems.addElement(new MenuItem(MenuLabel.label(), new MenuLabel(33 ^ 38)));
		menuItems.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(169 ^ 174)));
		menuItems.addElement(new MenuItem(MenuBuilder9.label(), new MenuBuilder9(123 ^ 124)));
		menuItems.addElement(new MenuItem(Tooltip.label(), new Tooltip(124 ^ 123)));
		GameState.menu.setItems(menuItems, 119 ^ 116);
		GameState.activeTask = null;
	}
}

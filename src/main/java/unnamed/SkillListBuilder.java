package unnamed;

import java.util.Vector;

public class SkillListBuilder implements Action {

    public static String label() {
        return StringDecoder.decryptString("");
    }

    @Override
    public final void execute() {
        Vector menuItems = new Vector();

		menuItems.addElement(new MenuItem(
				MenuBuilder13.label(),
				new MenuBuilder13(7 ^ 0xf)));

		menuItems.addElement(new MenuItem(
                Caption.label(),
                new Caption (157 ^ 0x95)));

		menuItems.addElement(new MenuItem(
                ItemListFactory.getKey(),
                new ItemListFactory (96 ^ 0x68)));

		menuItems.addElement(new MenuItem(
                MenuBuilder9.label(),
                new MenuBuilder9 (82 ^ 0x5a)));

		menuItems.addElement(new MenuItem(
                Tooltip.label(),
                new Tooltip (187 ^ 0xb3)));
		
        GameState.menu.setItems(menuItems, 198 ^ 0xc5);
        GameState.activeTask = null;
    }
}

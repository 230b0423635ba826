package unnamed;

import java.util.Vector;

public class SkillListBuilder implements Action {

    public static String getLabel() {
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
                MenuButton.emptyText(),
                new MenuButton (82 ^ 0x5a)));

		menuItems.addElement(new MenuItem(
                MenuHeader.title(),
                new MenuHeader (187 ^ 0xb3)));
		
        GameState.menu.setItems(menuItems, 198 ^ 0xc5);
        GameState.activeTask = null;
    }
}

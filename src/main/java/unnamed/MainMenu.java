/*
 * Action that fills the shared game menu with four entries, each pairing a decoded label with an
 * action bound to the same screen.
 */
package unnamed;

import java.util.Vector;

public class MainMenu implements Action {

	public static boolean verbose = false;
	/**
	 * This screen is handed to every entry's action.
	 */
	final MenuCanvas2 screen;

	MainMenu(MenuCanvas2 screen) {

		this.screen = screen;

	}

	@Override
	public final void execute() {
		Vector items;
		(items = new Vector()).addElement(new MenuItem(StringDecoder.decryptString(""), new ViewEntries(this.screen)));
		items.addElement(new MenuItem(StringDecoder.decryptString(""), new Listener(this.screen)));
		items.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuScreenBuilder(this.screen)));
		items.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuBuilder10(this.screen)));
		// The new list is handed over as a whole, with 3 as the second argument.
		GameState.menu.setItems(items, 3);
	}

}

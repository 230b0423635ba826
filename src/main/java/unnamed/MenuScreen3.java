/*
 * Builds a four-entry menu from fixed labels and installs it in the shared menu. Each item gets a
 * PollingWorker whose id is its position plus one, so the ids run from 1 to 4.
 */
package unnamed;

import java.util.Vector;

public class MenuScreen3 implements Action {
	private static final String[] MENU_TEXT = { StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
			StringDecoder.decryptString("") };

	@Override
	public void perform() {
		Vector localItems = new Vector();
		for (int i = 0x44 ^ 0x44; i < MENU_TEXT.length; i++) {
			localItems.addElement(new MenuItem(MENU_TEXT[i], new PollingWorker(i
					+ (0x54 ^ 0x55))));
		}
		GameState.menu.setItems(localItems, 0x74 ^ 0x77);
	}
}

/*
 * Replaces the global menu with three entries whose actions all share the stored canvas; the
 * active task is left untouched.
 */
package unnamed;

import java.util.Vector;

public class ViewEntries implements Action {
	
	final MenuCanvas2 source;
	
	ViewEntries(MenuCanvas2 source) {this.source = source;}
	
	@Override
	public final void execute() {
		Vector list = new Vector();
		list.addElement(new MenuItem(StringDecoder.text(""), new GameAction(source)));
		list.addElement(new MenuItem(StringDecoder.text(""), new ClearTask(source)));
		list.addElement(new MenuItem(StringDecoder.text(""), new ClearSettingsCommand(source)));
		GameState.menu.setItems(list, 3);
	}
}

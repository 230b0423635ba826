/*
 * Action that fills the shared menu with five labelled entries, each paired with a new action
 * object, and then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class MenuBuilder4 implements Action {
    
    public static String getEmptyText() {
	return StringDecoder.text("");
    }
    
    @Override
    public final void execute() {
	Vector vector = new Vector();
	vector.addElement(new MenuItem(ExitItemList.getLabel(), new ExitItemList()));
	vector.addElement(new MenuItem(MenuItemList.getLabel(), new MenuItemList()));
	vector.addElement(new MenuItem(ItemListBuilder2.getLabel(), new ItemListBuilder2()));
	vector.addElement(new MenuItem(ItemMenu.getLabel(), new ItemMenu()));
	vector.addElement(new MenuItem(ItemListTask.getLabel(), new ItemListTask()));
	// The second argument 115^112 evaluates to 3. activeTask is cleared only after the menu items
	// have been set.
	GameState.menu.setItems(vector, 115^112);
	GameContext.activeTask = null;
    }
}

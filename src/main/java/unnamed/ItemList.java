/*
 * When performed, clears the screen's busy flag and replaces the global menu with two entries
 * whose actions each receive this object.
 */
package unnamed;

import java.util.Vector;

final class ItemList implements Action {
  ItemList(MenuModel mmodel) {
    screen = mmodel;
  }
  
  public final void perform() {
    screen.busy = false;
  
    Vector vector = new Vector();
    vector.addElement(new MenuItem(StringDecoder.decryptString(""), new ItemSelectAction(this)));
    vector.addElement(new MenuItem(StringDecoder.decryptString(""), new SkillCastTask(this)));
    
    GameState.menu.setItems(vector, 0);
  }
  final MenuModel screen;
}

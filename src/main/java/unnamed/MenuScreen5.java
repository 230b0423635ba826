/*
 * Replaces the shared menu's entries with five fixed items, each a label paired with an action
 * built with argument 3, then clears the active task.
 */
package unnamed;

import java.util.Vector;

public class MenuScreen5 implements Action
{
   public static String getLabel() { return StringDecoder.decryptString(""); }

   @Override
   public final void execute()
   {
      Vector vector = new Vector();
      // Each XOR here yields 3, e.g. 0x9a^0x99; insertion order sets the list order.
      vector.addElement(new MenuItem(MenuBuilder13.label(), new MenuBuilder13(0x9a ^ 0x99)));
      vector.addElement(new MenuItem(Caption.label(), new Caption(0x86 ^ 0x85)));
      vector.addElement(new MenuItem(ItemListFactory.getKey(), new ItemListFactory(0x22 ^ 0x21)));
      vector.addElement(new MenuItem(MenuButton.emptyText(), new MenuButton(0x6c ^ 0x6f)));
      vector.addElement(new MenuItem(MenuHeader.title(), new MenuHeader(0x4c ^ 0x4f)));
      GameState.menu.setItems(vector, 0x2f ^ 0x2c);
      GameState.activeTask = null;
   }
}

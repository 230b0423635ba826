/*
 * Deactivates the menu model and replaces the global menu with two items. Each item wraps this
 * action in a different task.
 */
package unnamed;

import java.util.Vector;

final class OpenMenuAction implements Action {
   final MenuModel model;

   OpenMenuAction(MenuModel menuModelReference) {
      this.model = menuModelReference;
   }

   public final void execute() {
      this.model.active = false;
      Vector items;
      (items = new Vector()).addElement(new MenuItem(StringDecoder.decryptString(""), new TaskRunnable(this)));
      items.addElement(new MenuItem(StringDecoder.decryptString(""), new ElementSelectTask(this)));
      GameState.menu.setItems(items, 0);
   }
}

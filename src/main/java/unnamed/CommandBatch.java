/*
 * Builds a menu of one or two entries that each hand this batch to a different action, installs it
 * in the shared menu and clears the active task, so control passes to whichever entry the user
 * picks.
 */
package unnamed;

import java.util.Vector;

final class CommandBatch implements Action {
   final Board board;

   // The same board under the names its rows use (LayoutUpdater, RefreshTask: flush; StateProcessor: effects).
   final Board flush;
   final Board effects;

   CommandBatch(Board board) {
      this.board = board;
      this.flush = board;
      this.effects = board;
   }

   public final void execute() {
      Vector items;
      (items = new Vector()).addElement(new MenuItem(StringDecoder.decryptString(""), new StateProcessor(this)));
      // The second entry is offered only when the restricted flag is off; otherwise the menu holds
      // just the first one.
      if (!BotFlags.restricted) {
         items.addElement(new MenuItem(StringDecoder.decryptString(""), new LayoutUpdater(this)));
      }

      GameState.menu.setItems(items, 3);
      // The active task is cleared only after the menu has its items.
      GameState.activeTask = null;
   }
}

package unnamed;

import java.util.Vector;

final class CommandBatch implements Action {
   final Board board;

   CommandBatch(Board board) {
      this.board = board;
   }

   public final void execute() {
      Vector items;
      (items = new Vector()).addElement(new MenuItem(StringDecoder.decryptString(""), new StateProcessor(this)));
      if (!GameContext.restricted) {
         items.addElement(new MenuItem(StringDecoder.decryptString(""), new StateUpdater(this)));
      }

      GameContext.menu.open(items, 3);
      GameContext.pendingDialog = null;
   }
}

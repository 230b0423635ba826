/*
 * Fills the global menu with two entries, each pairing a worker's current label with a new worker
 * bound to the owning canvas.
 */
package unnamed;

import java.util.Vector;

public class ListPopulateAction implements Action {

   final MenuCanvas2 owner;


   ListPopulateAction(MenuCanvas2 m) {
      this.owner = m;
   }

   @Override
   public final void execute() {
      Vector items = new Vector();
      items.addElement(new MenuItem(PollingWorker2.currentLabel(), new PollingWorker2(this.owner)));
      items.addElement(new MenuItem(Poller.currentLabel(), new Poller(this.owner)));
      GameState.menu.setItems(items, 37 ^ 38);
   }
}

/*
 * Action that re-selects the list item currently highlighted in its updater's parent list.
 */
package unnamed;

import java.util.Vector;

final class ListItemSelector implements Action {

   private LabelUpdater state;


   ListItemSelector(LabelUpdater updater) {
      this.state = updater;
   }

   public final void execute() {
      LabelUpdater updater = this.state;
      // A negative index selects nothing; otherwise the item is taken from the MenuModel bucket
      // for this list.
      if(updater.parent.list.selectedIndex >= 0) {
         Vector bucket = (Vector)MenuModel.buckets.elementAt(MenuModel.bucketIndexOf(this.state.parent.list));
         this.state.parent.list.select(1, (Item2)bucket.elementAt(this.state.parent.list.selectedIndex));
      }

   }
}

/*
 * Wraps a Constants object so that running this action clears its cells.
 */
package unnamed;

final class ClearCellsAction implements Action {
   private Constants list;

   ClearCellsAction(Constants list) {
      this.list = list;
   }

   public final void execute() {
      this.list.clearCells();
   }
}

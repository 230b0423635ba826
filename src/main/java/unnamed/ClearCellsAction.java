package unnamed;

final class ClearCellsAction implements Action {
   private ItemList list;

   ClearCellsAction(ItemList list) {
      this.list = list;
   }

   public final void execute() {
      this.list.clearCells();
   }
}

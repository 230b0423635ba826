package unnamed;

final class RemoveCurrentAction implements Action {
   private ItemListPanel panel;

   RemoveCurrentAction(ItemListPanel panel) {
      this.panel = panel;
   }

   public final void execute() {
      this.panel.removeCurrent();
   }
}

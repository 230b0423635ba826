/*
 * Soft-key action that removes the current entry of its ItemListPanel when execute runs.
 */
package unnamed;

final class RightButtonListener implements Action {
   private ItemListPanel panel;

   RightButtonListener(ItemListPanel panel) {
      this.panel = panel;
   }

   public final void execute() {
      this.panel.removeCurrent();
   }
}

/*
 * On execute, refreshes the view of the GameModel it was built with.
 */
package unnamed;

final class ModelRefreshAction implements Action {

   private GameModel presenter;

   ModelRefreshAction(GameModel item2) {
      this.presenter = item2;
   }

   public final void execute() {
      GameModel destination;
      (destination = this.presenter).view.refresh();
   }

}

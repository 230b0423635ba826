package unnamed;

final class RefreshAction implements Action {

   private GameModel presenter;

   RefreshAction(GameModel item2) {
      this.presenter = item2;
   }

   public final void execute() {
      GameModel destination;
      (destination = this.presenter).view.refresh();
   }

}

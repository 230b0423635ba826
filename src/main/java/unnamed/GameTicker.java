package unnamed;

final class GameTicker implements Task {
   private ItemList context;
   
   GameTicker(ItemList context) {
      this.context = context;
   }

   public final void execute() {
      this.context.refreshNav();
   }
}

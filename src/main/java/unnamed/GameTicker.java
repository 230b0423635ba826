/*
 * Task whose execute only calls refreshNav on the Constants object given at construction.
 */
package unnamed;

final class GameTicker implements Task {
   private Constants context;
   
   GameTicker(Constants context) {
      this.context = context;
   }

   public final void execute() {
      this.context.refreshNav();
   }
}

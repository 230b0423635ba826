/*
 * Action whose execute does nothing; the MenuModel argument is not stored.
 */
package unnamed;

final class NoOpAction3 implements Action {
   NoOpAction3(MenuModel menuModelReference) {
   }

   public final void execute() {
   }
}

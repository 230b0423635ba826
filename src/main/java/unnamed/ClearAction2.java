/*
 * Drops the shared active task by setting GameState.activeTask to null.
 */
package unnamed;

final class ClearAction2 implements Action {
   ClearAction2(ErrorReporter reporter) {
   }

   public final void execute() {
      GameState.activeTask = null;
   }
}

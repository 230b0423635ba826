/*
 * Clears the active task held in GameState.
 */
package unnamed;

final class ScreenClearTask implements Action {
   public final void execute() {
      GameState.activeTask = null;
   }
}

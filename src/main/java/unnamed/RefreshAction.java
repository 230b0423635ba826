/*
 * Each time it is executed, it calls GameState.refresh.
 */
package unnamed;

final class RefreshAction implements Action {
   RefreshAction(ScreenLauncher2 launcher) {
   }

   public final void execute() {
      GameState.refresh();
   }
}

/*
 * Action that puts the screen's controller in state 3, clears the active piece, then refreshes
 * game state.
 */
package unnamed;

final class ClearStateTask implements Action {
   private GameScreen2 screen;

   ClearStateTask(GameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public final void execute() {
      this.screen.controller.setState(3);
      GameScreen3.activePiece = null;
      GameState.refresh();
   }
}

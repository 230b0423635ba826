/*
 * Sets GameScreen3 to fire mode 1, refreshes the game state, and then shows a text entry on the
 * screen.
 */
package unnamed;

final class FireModeAction implements Action {
   private GameScreen3 screen;

   FireModeAction(GameScreen3 screen) {
      this.screen = screen;
   }

   public final void execute() {
      GameScreen3.fireMode = 1;
      GameState.refresh();
      this.screen.showEntry(new TextEntry(StringDecoder.decryptString(""), StringDecoder.decryptString("")));
   }
}

/*
 * When run, starts the ScrollMenu singleton only if the screen's player has more than zero points.
 */
package unnamed;

final class SessionTickCommand implements Action {

   SessionTickCommand(GameScreen2 screen) {
      this.session = screen;
   }

   private GameScreen2 session;


   public final void execute() {
      if(this.session.player.points > 0) {
         ScrollMenu.getInstance().start2();
      }
   }
}

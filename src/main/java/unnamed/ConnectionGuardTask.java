/*
 * When the shared channel reports busy, switches the packet writer's mode; otherwise only shows a
 * decoded message.
 */
package unnamed;

final class ConnectionGuardTask implements Action {
   private GameScreen3 screen;

   ConnectionGuardTask(GameScreen3 screen) {
      this.screen = screen;
   }

   public final void execute() {
      if(GameState.sharedState.channel.isBusy()) {
         // Both operands are equal, so the mode passed is always 0.
         PacketWriter.getInstance().setMode(68 ^ 68);
      } else {
         GameContext.showMessage(StringDecoder.decryptString(""));
      }
   }
}

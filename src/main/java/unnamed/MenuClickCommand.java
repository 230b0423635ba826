/*
 * Sends one byte, 131 ^ 130 = 1, then refreshes GameContext and starts the shared game state, in
 * that order.
 */
package unnamed;

final class MenuClickCommand implements Action {
   MenuClickCommand(MenuClickAction source) {
   }

   public final void execute() {
      PacketWriter.getInstance().sendByte((byte)(131 ^ 130));
      GameContext.refresh();
      GameState.sharedState.start2();
   }
}

/*
 * Action that writes a record through PacketWriter for the shared channel's group id, then clears
 * GameContext.activeTask.
 */
package unnamed;

final class ResetStateTask implements Action {
   private GameScreen2 screen;

   ResetStateTask(GameScreen2 screen) {
      this.screen = screen;
   }

   @Override
   public final void execute() {
      PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.groupId, (byte)1, TextDecoder.decode(""), 1);
      GameContext.activeTask = null;
   }
}

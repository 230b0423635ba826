/*
 * Sends the stored shorts as a signal through the shared state, then refreshes.
 */
package unnamed;

final class BufferFlusher implements Action {
   private final short[] data;

   BufferFlusher(MessageHandler game, short[] data) {
      this.data = data;
   }

   public final void perform() {
      GameState.sharedState.sendSignal(this.data);
      GameState.refresh();
   }
}

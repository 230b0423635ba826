package unnamed;

final class BufferFlusher implements Action {
   private final short[] data;

   BufferFlusher(BoundsClamp game, short[] data) {
      this.data = data;
   }

   public final void perform() {
      GameContext.state.sendSignal(this.data);
      GameContext.refresh();
   }
}

/*
 * Task that shows the shared GameState.accel popup with an IndexedTask2 carrying this task and its
 * index, then makes that popup active.
 */
package unnamed;

final class StartScreen implements Task {
   private final int index;
   
   StartScreen(Constants list, int index) {
      this.index = index;
   }

   public final void execute() {
      GameState.accel.show(StringDecoder.decryptString(""), new IndexedTask2(this, this.index), 0x60 ^ 0x63, 8 ^ 2, (0x81 ^ 0x80) != 0);
      TextPopup popup;
      GameState.activeTask = popup = GameState.accel;
   }
}

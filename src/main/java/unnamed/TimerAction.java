/*
 * Opens the shared popup with a callback holding this action and its delay, then records that
 * popup as the active task.
 */
package unnamed;

final class TimerAction implements Action {
   private final int delay;

   TimerAction(Constants constants, int delay) {
      this.delay = delay;
   }

   public final void execute() {
      GameState.accel.show(StringDecoder.decryptString(""), new TimerCallback(this, this.delay), 3, 10, true);
      TextPopup popup = GameState.accel;
      GameState.activeTask = popup;
   }
}

/*
 * Performs the action held by the top layer of the stepper owner's menu, then calls
 * GameState.refresh.
 */
package unnamed;

final class ReloginTask implements Task {
   private QueueStepper stepper;

   ReloginTask(QueueStepper stepper) {
      this.stepper = stepper;
   }

   public final void execute() {
      Controller controller;
      (controller = (this.stepper).owner).menu.topLayer.action.perform();
      GameState.refresh();
   }
}

/*
 * Defers a call to Constants.buildTasks on the stored scheduler until this action is executed.
 */
package unnamed;

final class BuildTasksAction implements Action {
   private Constants scheduler;

   BuildTasksAction(Constants scheduler) {
      this.scheduler = scheduler;
   }

   public final void execute() {
      Constants.buildTasks(this.scheduler);
   }
}

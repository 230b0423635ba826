package unnamed;

final class BuildTasksAction implements Action {
   private CacheScheduler scheduler;

   BuildTasksAction(CacheScheduler scheduler) {
      this.scheduler = scheduler;
   }

   public final void execute() {
      CacheScheduler.buildTasks(this.scheduler);
   }
}

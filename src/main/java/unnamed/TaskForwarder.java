package unnamed;

final class TaskForwarder
        implements Action {
    private CacheScheduler task;

    TaskForwarder(CacheScheduler task) {
        this.task = task;
    }

    public final void execute() {
        CacheScheduler.dispatchSelection(task);
    }
}

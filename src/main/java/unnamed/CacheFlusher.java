package unnamed;

final class CacheFlusher
implements Action {
    private CacheScheduler owner;

    CacheFlusher(CacheScheduler scheduler) {
        this.owner = scheduler;
    }

    public final void execute() {
        CacheScheduler.flush(this.owner);
    }
}

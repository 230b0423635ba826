package unnamed;

final class ReleaseTask implements Action {
	private CacheScheduler target;

	ReleaseTask(CacheScheduler scheduler) {
		target = scheduler;
	}

	public final void execute() {
		CacheScheduler.flushPending(target);
	}
}

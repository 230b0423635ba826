package unnamed;

final class FlushWorkTask implements Action {

	private CacheScheduler scheduler;

	FlushWorkTask(CacheScheduler scheduler) {
		this.scheduler = scheduler;
	}

	public final void perform() {
		scheduler.buildCellMasks();
	}
}

package unnamed;

// ========================================================
//  Delegates to CacheScheduler.updateSelection
// ========================================================
final class CommandForwarder implements Action {
	private CacheScheduler target;

	CommandForwarder(CacheScheduler scheduler) {
		this.target = scheduler;
	}

	@Override
	public final void perform() {
		CacheScheduler.updateSelection(target);
	}
}

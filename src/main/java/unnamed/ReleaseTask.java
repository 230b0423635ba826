package unnamed;

final class ReleaseTask implements Action {
	private Constants target;

	ReleaseTask(Constants scheduler) {
		target = scheduler;
	}

	public final void execute() {
		Constants.flushPending(target);
	}
}

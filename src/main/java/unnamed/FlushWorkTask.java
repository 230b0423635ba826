/*
 * An Action that calls buildCells on the Constants instance it was given when performed.
 */
package unnamed;

final class FlushWorkTask implements Action {

	private Constants scheduler;

	FlushWorkTask(Constants scheduler) {
		this.scheduler = scheduler;
	}

	public final void perform() {
		scheduler.buildCells();
	}
}

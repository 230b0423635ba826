/*
 * Holds the Constants object given at construction and, each time perform runs, hands it to the
 * static updateSelection call.
 */
package unnamed;

// ========================================================
//  Delegates to Constants.updateSelection
// ========================================================
final class CommandForwarder implements Action {
	private Constants target;

	CommandForwarder(Constants scheduler) {
		this.target = scheduler;
	}

	@Override
	public final void perform() {
		Constants.updateSelection(target);
	}
}

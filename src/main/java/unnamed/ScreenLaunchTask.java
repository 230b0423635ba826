/*
 * When performed, shows whatever state Constants.fetchState returns through Constants.show.
 */
package unnamed;

final class ScreenLaunchTask implements Action {

	ScreenLaunchTask(final Menu menu) {
	}

	public final void perform() {
		Constants.show(Constants.fetchState());
	}
}

/*
 * An Action that closes the Constants instance it was given when performed.
 */
package unnamed;

final class StopWorkTask implements Action {

	private Constants session;

	StopWorkTask(Constants session) {
		this.session = session;
	}

	public final void perform() {
		session.close();
	}
}

/*
 * Shows a GameState notice whose follow-up is a PauseRemoveJob built from this task and its index;
 * session and screen hold the same object.
 */
package unnamed;

final class PromptTask implements Action {
	final Constants session;
	// PauseRemoveJob's name for the same page.
	final Constants screen;
	private final int index;

	PromptTask(Constants session, int index) {
		this.session = session;
		this.screen = session;
		this.index = index;
	}

	public final void perform() {
		GameState.notify(StringDecoder.decryptString(""), new PauseRemoveJob(this, index));
	}
}

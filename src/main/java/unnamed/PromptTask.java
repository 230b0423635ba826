package unnamed;

final class PromptTask implements Action {
	final Session session;
	private final int index;

	PromptTask(Session session, int index) {
		this.session = session;
		this.index = index;
	}

	public final void run() {
		GameState.notify(StringDecoder.decryptString(""), new PauseRemoveJob(this, index));
	}
}

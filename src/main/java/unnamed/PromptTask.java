package unnamed;

final class PromptTask implements Action {
	final Constants session;
	private final int index;

	PromptTask(Constants session, int index) {
		this.session = session;
		this.index = index;
	}

	public final void perform() {
		GameState.notify(StringDecoder.decryptString(""), new PauseRemoveJob(this, index));
	}
}

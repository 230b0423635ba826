package unnamed;

final class ReadyAction implements Action {

	final MenuScreen owner;

	ReadyAction(MenuScreen menuScreen) {
		owner = menuScreen;
	}

	public final void perform() {
		GameContext.submit(StringDecoder.decryptString(""), owner.keys,
				new ViewStateUpdater(this),
				new ExitCommand(this));
	}
}

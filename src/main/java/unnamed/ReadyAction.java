/*
 * Opens a confirmation dialog that also receives the owning menu screen's keys, and wires
 * ViewStateUpdater and ExitCommand as its two outcomes.
 */
package unnamed;

final class ReadyAction implements Action {

	final MenuScreen owner;

	ReadyAction(MenuScreen menuScreen) {
		owner = menuScreen;
	}

	public final void perform() {
		GameState.showConfirm(StringDecoder.decryptString(""), owner.keys,
				new ViewStateUpdater(this),
				new ExitCommand(this));
	}
}

/*
 * Passes the stored GameScreen2 to the GameDisplay singleton, then sets its mode and title.
 */
package unnamed;

final class ActionTask implements Task
{
	private GameScreen2 context;

	ActionTask(final GameScreen2 parent) {
		super();
		this.context = parent;
	}

	@Override
	public final void execute() {
		GameDisplay.getInstance().startWith(this.context);
		// 207 ^ 206 is 1 and 100 ^ 100 is 0, so this passes mode 1 and false.
		GameDisplay.getInstance().setMode((byte) (207 ^ 206), (100 ^ 100) != 0);
		GameDisplay.getInstance().title = StringDecryptor.decryptString("");
	}
}

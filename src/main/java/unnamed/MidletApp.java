/*
 * Asks for confirmation through the shared dialog, with ShowMenuTask and ShowMenuAction as the two
 * outcomes. The constructor ignores its argument.
 */
package unnamed;

final class MidletApp implements Action {

	MidletApp(GameScreen2 owner) {
	}

	public final void perform() {
		GameState.showConfirm(StringDecoder.decryptString(""), new ShowMenuTask(this), new ShowMenuAction(this));
	}
}

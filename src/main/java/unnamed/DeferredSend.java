/*
 * Action that passes type, code and the short amount, widened to int, to the screen's controller,
 * then refreshes the game context.
 */
package unnamed;

final class DeferredSend implements Action
{
	private GameScreen2 screen;
	private final int type;
	private final int code;
	private final short amount;

	DeferredSend(GameScreen2 screen, int type, int code, short amount) {
		this.screen = screen;
		this.type = type;
		this.code = code;
		this.amount = amount;
	}

	@Override
	public final void execute() {
		screen.controller.dispatch(type, code, (int) amount);
		GameContext.refresh();
	}
}

/*
 * Shows the accel task with a decoded prompt and a SelectTask for the chosen item, then makes it
 * the active task.
 */
package unnamed;

final class TimerCommand implements Action {
	TimerCommand(GameModel m, Item2 item) {
		model = m;
		selectedItem = item;
	}

	public final void execute() {
		GameState.accel.show(StringDecoder.decryptString(""), new SelectTask(this,
				selectedItem), 3, 10, true);
		GameState.activeTask = GameState.accel;
	}

	final GameModel model;

	private final Item2 selectedItem;
} // ~ TimerCommand

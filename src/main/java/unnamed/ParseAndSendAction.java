package unnamed;

final class ParseAndSendAction implements Action
{
	private final int index;

	ParseAndSendAction(TimerAction timer, int index) {
		this.index = index;
	}

	@Override
	public final void execute() {
		try {
			int value = Integer.parseInt(GameContext.input.field.getText());
			if (value <= 0 || value > Cell.itemTypes[index].max - Cell.itemTypes[index].min) {
				return;
			}
			GameContext.state.eventSink.dispatch((short) index, 1, value);
			GameContext.render();
			return;
		}
		catch (Exception e) {
			return;
		}
	}
}

package unnamed;

final class TimerCallback implements Action
{
	private final int index;

	TimerCallback(TimerAction timer, int index) {
		this.index = index;
	}

	@Override
	public final void execute() {
		try {
			int value = Integer.parseInt(GameState.accel.textField.getText());
			if (value <= 0 || value > PlayerSprite.table[index].max - PlayerSprite.table[index].min) {
				return;
			}
			PacketWriter.getInstance().dispatch((short) index, 1, value);
			GameState.refresh();
			return;
		}
		catch (Exception e) {
			return;
		}
	}
}

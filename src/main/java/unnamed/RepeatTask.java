/*
 * Sends the configured byte value once for each count typed into the text field, then refreshes.
 */
package unnamed;

final class RepeatTask implements Action {

	private final GameConfig counter;

	RepeatTask(MenuSearch args, GameConfig setting) {
		this.counter = setting;
	}

	@Override
	public final void perform()
	{
		int repeats;
		try {
			repeats = Integer.parseInt(GameState.accel.textField.getText());
		} catch (NumberFormatException e) {
			// Non-numeric input shows a message; a negative count sends nothing and skips the
			// refresh.
			GameState.showMessage(StringDecoder.decryptString(""));
			return;
		}
		if (repeats < 0) {
			return;
		}
		for (int i = 0; i < repeats; i++) {
			PacketWriter.getInstance().sendByte((int) counter.byteValue);
		}
		GameState.refresh();
	}
}

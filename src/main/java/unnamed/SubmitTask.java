/*
 * Action that sends the shared text field's contents, tagged with byte 0 and 0, after showing a
 * message.
 */
package unnamed;

final class SubmitTask implements Action
{
	SubmitTask(DialogOpenAction action) {
	}

	@Override
    public final void execute() {
		String sub;
		// The assignment reuses the read text below, and a matching text stops the send.
		if((sub = GameState.accel.textField.getText()).equals(StringDecoder.text("")))
			return;
		GameState.showMessage(StringDecoder.text(""));
		PacketWriter.getInstance().writeTagged(sub, (byte) 0, 0);
	}
}

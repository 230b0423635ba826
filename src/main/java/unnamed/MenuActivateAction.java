package unnamed;

/* Sends a signal with code 6, then closes the dialog. */
final class MenuActivateAction implements Action {
	MenuActivateAction(final GameScreen2 gameScreen2) {
	}

	@Override
	public final void execute() {
		PacketWriter.getInstance().sendSignal(0x4F ^ 0x49);
		GameState.closeDialog();
	}
}

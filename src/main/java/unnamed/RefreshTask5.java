package unnamed;

final class RefreshTask5 implements Action {

	private final GameConfig config;

	RefreshTask5(final Screen2 screen, final GameConfig config) {
		this.config = config;
	}

	@Override
	public final void run() {
		PacketWriter.getInstance().sendByte((int) config.handlers);
		GameState.refresh();
	}
}

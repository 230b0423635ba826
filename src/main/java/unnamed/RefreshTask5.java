/*
 * Sends the config's handlers value through the packet writer as one byte, then refreshes game
 * state.
 */
package unnamed;

final class RefreshTask5 implements Action {

	private final GameConfig config;

	RefreshTask5(final NextItemAction screen, final GameConfig config) {
		this.config = config;
	}

	@Override
	public final void perform() {
		PacketWriter.getInstance().sendByte((int) config.handlers);
		GameState.refresh();
	}
}

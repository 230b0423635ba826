package unnamed;

final class PackRefresher implements Action {
	private final Tile listener;

	PackRefresher(Session session, Tile listener) {
		this.listener = listener;
	}
	@Override
	public final void perform() {
		int category = 12;
		PacketWriter.getInstance().sendPair(category, listener.bonus);
	}
}

/*
 * When performed, sends category 12 and the listener's bonus as a pair through the shared packet
 * writer.
 */
package unnamed;

final class PackRefresher implements Action {
	private final Item2 listener;

	PackRefresher(Constants session, Item2 listener) {
		this.listener = listener;
	}
	@Override
	public final void perform() {
		int category = 12;
		PacketWriter.getInstance().sendPair(category, listener.bonus);
	}
}

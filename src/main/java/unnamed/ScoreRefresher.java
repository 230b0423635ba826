/*
 * Sends the item's bonus through PacketWriter.sendPair, with 11 as the first argument.
 */
package unnamed;

final class ScoreRefresher implements Action {
	private final Item2 item;

	ScoreRefresher(Constants session, Item2 item) {
		this.item = item;
	}

	@Override
	public final void perform() {
		PacketWriter.getInstance().sendPair(11, item.bonus);
	}
}

/*
 * Deferred action that opens a packet request: with mode 0 and the payload's bonus when the vector
 * element at index is an Item2, else with mode 2 and a SessionInfo payload's width.
 */
package unnamed;

import java.util.Vector;

final class PendingAction implements Action {

	private final Vector items;

	private final int index;

	private final Object payload;

	PendingAction(Constants session, Vector items,
			int selectedIndex, Object item) {
		this.items = items;
		this.index = selectedIndex;
		this.payload = item;
	}

	@Override
	public final void perform() {
		if (this.items.elementAt(this.index) instanceof Item2) {
			PacketWriter.getInstance().open(((Item2) this.payload).bonus, 0, 0);
			return;
		}
		PacketWriter.getInstance().open(((SessionInfo) this.payload).width, 2, 0);
	}
}

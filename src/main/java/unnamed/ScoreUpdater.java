/*
 * Reads the element at the owner's current index in its cycle list and sends it with three owner
 * fields. An Item2 sends its bonus with kind 0; any other element sends a position's x with kind
 * 1. The state is then refreshed.
 */
package unnamed;

final class ScoreUpdater implements Action { 
	private GameRef update;

	ScoreUpdater(GameRef update) {
		this.update = update;
	}

	@Override
	public final void execute() {
		if (this.update.owner.cycle.elementAt(this.update.owner.labels) instanceof Item2) {
			Item2 item = (Item2)this.update.owner.cycle.elementAt(this.update.owner.labels);
			PacketWriter.getInstance().sendFive(this.update.owner.phase, this.update.owner.flags, this.update.owner.fontList, item.bonus, 0);
		} else {
			// Any element that is not an Item2 is cast as PositionData, and another type throws
			// ClassCastException.
			PositionData progressRecord =
				(PositionData)this.update.owner.cycle.elementAt(this.update.owner.labels);
			PacketWriter.getInstance().sendFive(this.update.owner.phase, this.update.owner.flags, this.update.owner.fontList, progressRecord.x, 1);
		}
		GameState.refresh();
	}

	// GameRef runs it at once under this name.
	final void update() {
		perform();
	}
}

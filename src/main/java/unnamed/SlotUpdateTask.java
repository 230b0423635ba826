/*
 * Writes a value into one slot of the board's pending list or second queue, mirrors it into the
 * matching effect, then saves map data.
 */
package unnamed;

final class SlotUpdateTask implements Action {

	private MainCanvas board;
	private final boolean forward;
	private final int index;
	private final int value;

	SlotUpdateTask(final MainCanvas board, final boolean forward, final int index, final int value) {
		this.board = board;
		this.forward = forward;
		this.index = index;
		this.value = value;
	}

	public final void perform() {
		if (this.forward) {
			// Forward uses effects row 1; otherwise row 0 is used.
			GameScreen3.index = 165 ^ 164;
			board.pendingList[this.index] = this.value;
		} else {
			GameScreen3.index = 59 ^ 59;
			board.queue2[this.index] = this.value;
		}
		PlayerSprite.effects[GameScreen3.index][this.index].setValue(this.value, this.forward);
		RecordStoreHelper2.saveMapData();
		GameScreen3.index = 117 ^ 117;
	}
}

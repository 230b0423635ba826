package unnamed;

// ========================================================
//  Refreshes the block, then starts an ItemSearchWorker
//  when its index is zero.
// ========================================================
final class ConditionalCheckAction implements Action {
	private BinaryBlock screen;

	ConditionalCheckAction(BinaryBlock screen) {
		this.screen = screen;
	}

	@Override
	public final void perform() {
		BinaryBlock.refresh(screen, (133 ^ 132) != 0);

		// check index, start search worker if zero
		if (ItemSearchWorker.index == 0) {
			(new ItemSearchWorker(screen)).start();
		}
	}
}

package unnamed;

final class LayoutUpdater implements Action {

    private CommandBatch batch;

    LayoutUpdater(CommandBatch batch) {
        this.batch = batch;
    }

    @Override
	public final void perform() {
        if (BotFlags.pendingReset)
            batch.flush.boardWidth = 0x05;
        if (Board.allItems.size() > 0 && batch.flush.cellCount == 0x01 && 
        		batch.flush.frameCount != 0x06)
            batch.flush.computeLayout();
        else if (Board.allItems.size() > 0 && batch.flush.frameCount == 0x06)
            batch.flush.computeLayout();
    }
}

/*
 * On each perform, sets the flush cycle to 5 while the game state is dirty. It then recomputes the
 * layout once if the board holds items and the flush phase is 1 or its state is 6.
 */
package unnamed;

final class LayoutUpdater implements Action {

    private CommandBatch batch;

    LayoutUpdater(CommandBatch batch) {
        this.batch = batch;
    }

    @Override
	public final void perform() {
        if (GameState.dirty)
            batch.flush.cycle = 0x05;
        // The two branches together cover phase 1 with any state, and state 6 with any phase. In
        // both cases computeLayout runs exactly once.
        if (Board.allItems.size() > 0 && batch.flush.phase == 0x01 && 
        		batch.flush.state != 0x06)
            batch.flush.computeLayout();
        else if (Board.allItems.size() > 0 && batch.flush.state == 0x06)
            batch.flush.computeLayout();
    }
}

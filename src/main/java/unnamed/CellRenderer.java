/*
 * Draws one cell of the scheduler's grid of entries. An Item2 entry becomes a text line with its
 * short description, and any other entry is placed as PositionData. Both cases use the same cell
 * origin, worked out from the index.
 */
package unnamed;

final class CellRenderer implements Task {

    private Constants scheduler;
    private final int index;

    CellRenderer(Constants scheduler, int index) {
        this.scheduler = scheduler;
        this.index = index;
    }

    @Override
    public final void perform() {
        if (this.scheduler.entries.elementAt(this.index) instanceof Item2) {
            // Cells fill row by row: with 3 columns, index 7 is column 7 % 3 = 1 and row 7 / 3 =
            // 2, so its origin is (cellWidth, 2 * cellHeight).
            Constants.addLine(this.scheduler,
                    ((Item2) this.scheduler.entries.elementAt(this.index)).describeShort(),
                    this.index % this.scheduler.columns * this.scheduler.cellWidth,
                    this.index / this.scheduler.columns * this.scheduler.cellHeight);
            return;
        }
        // Every entry that is not an Item2 is cast to PositionData and placed at the same origin.
        this.scheduler.placeAt((PositionData) this.scheduler.entries.elementAt(this.index),
                this.index % this.scheduler.columns * this.scheduler.cellWidth,
                this.index / this.scheduler.columns * this.scheduler.cellHeight);
    }
}

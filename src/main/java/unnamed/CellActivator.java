/*
 * Converts a linear cell index into a column and row on the board's grid and adds the item's
 * description as a line at that cell's pixel position.
 */
package unnamed;

final class CellActivator implements Action {

    CellActivator(Constants cacheScheduler, Item2 itm, int cursor) {
        this.board = cacheScheduler;
        this.item = itm;
        this.index = cursor;
    }

    public final void perform() {
        int columns, rows;
        columns = this.index % this.board.columns;  //cursor column
        rows = this.index / this.board.columns; //cursor row
        // Cells are 18 pixels square here: index 7 on a 5-column board gives column 2, row 1, so
        // the line is placed at (36, 18).
        Constants.addLine(this.board, this.item.describe(), columns * 18, rows * 18);
    }

    private Constants board;
    private final Item2 item;
    private final int index;
}

/*
 * Draws one board entry into its grid cell. Item2 entries go through addLine with their short
 * description, and any other entry is placed as PositionData.
 */
package unnamed;

final class DrawTileTask implements Action {

    private Constants board;
    private final int index;

    DrawTileTask(Constants board, int index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public final void execute() {
        if (board.entries.elementAt(index) instanceof Item2) {
            // Cells are row-major: with 4 columns and 20×30 cells, index 6 is column 2, row 1, at
            // (40, 30).
            Constants.addLine(board,
                    ((Item2) board.entries.elementAt(index)).describeShort(),
                    (index % board.columns) * board.cellWidth,
                    (index / board.columns) * board.cellHeight);
        } else {
            board.placeAt((PositionData) board.entries.elementAt(index),
                    (index % board.columns) * board.cellWidth,
                    (index / board.columns) * board.cellHeight);
        }
    }
}

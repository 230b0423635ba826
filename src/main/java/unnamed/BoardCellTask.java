/*
 * Action that redraws one board cell by passing the board, its options and active3 to
 * Constants.drawItem at that cell's pixel position.
 */
package unnamed;

final class BoardCellTask implements Action {

    private Constants board;
    private final Item2 options;
    private final int index;

    BoardCellTask(Constants board,
            Item2 options,
            int index) {
        this.board = board;
        this.options = options;
        this.index = index;
    }

    public final void perform() {
        // The index is row-major over board.columns with 18-pixel cells: with 5 columns, index 7
        // is drawn at x 36, y 18.
        Constants.drawItem(board,
                options,
                board.active3,
                index % board.columns * 18,
                index / board.columns * 18);
    }
}

package unnamed;

final class DrawTileTask implements Action {

    private GameState board;
    private final int index;

    DrawTileTask(GameState board, int index) {
        this.board = board;
        this.index = index;
    }

    @Override
    public final void execute() {
        if (board.cells.elementAt(index) instanceof Item2) {
            GameState.drawItem(board,
                    ((Item2) board.cells.elementAt(index)).getImage(),
                    (index % board.columns) * board.cellSize,
                    (index / board.columns) * board.cellSize);
        } else {
            board.drawPosition((PositionData) board.cells.elementAt(index),
                    (index % board.columns) * board.cellSize,
                    (index / board.columns) * board.cellSize);
        }
    }
}

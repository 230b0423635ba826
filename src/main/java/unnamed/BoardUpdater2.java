package unnamed;

final class BoardUpdater2 implements Action {

    private GameBoard board;

    BoardUpdater2(GameBoard gameBoard) {
        this.board = gameBoard;
    }

    public final void execute() {
        ((Button) board.menuItems.elementAt(board.selected)).action.execute();
    }

}

package unnamed;

final class CommandListener2 implements Action {

    private GameBoard board;

    CommandListener2(GameBoard gameBoard) {
        this.board = gameBoard;
    }

    public final void execute() {
        ((Button) board.menuItems.elementAt(board.selected)).action.execute();
    }

}

package unnamed;

final class ClearListAction implements Action {

    private GameBoard board;

    ClearListAction(GameBoard board) {
        this.board = board;
    }

    public final void a() {
        GameBoard.a(this.board).a();
        this.board.b.removeAllElements();
        GameBoard.a(this.board, (String) null);
        GameBoard.a(this.board, (GameScreen4) null);
    }
}

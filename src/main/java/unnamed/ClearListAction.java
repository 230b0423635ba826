/*
 * Action that restarts the board's life screen, empties its bubbles, then sets its status and life
 * to null.
 */
package unnamed;

final class ClearListAction implements Action {

    private GameBoard board;

    ClearListAction(GameBoard board) {
        this.board = board;
    }

    public final void perform() {
        // The life screen is fetched and started before clearLife drops the reference.
        GameBoard.getLife(this.board).start2();
        this.board.bubbles.removeAllElements();
        GameBoard.clearStatus(this.board, (String) null);
        GameBoard.clearLife(this.board, (GameScreen4) null);
    }
}

/*
 * execute takes the bubble at the board's cursor and runs its MenuItem's action; the cursor must
 * be a valid index into bubbles.
 */
package unnamed;

final class CommandListener2 implements Action {

    private GameBoard board;

    CommandListener2(GameBoard gameBoard) {
        this.board = gameBoard;
    }

    public final void execute() {
        ((MenuItem) board.bubbles.elementAt(board.cursor)).action.perform();
    }

}

/*
 * Creates a new Board each time, initializes it with (byte)5 and false, and starts it with the
 * screen given at construction.
 */
package unnamed;

final class TaskRunner6
implements Action
{
    private GameScreen2 screen;

    TaskRunner6(GameScreen2 screen)
    {
        this.screen = screen;
    }

    public final void perform() 
    {
        Board board = new Board();
        board.initialize((byte)5, false);
        board.startWith(screen);
    }
}

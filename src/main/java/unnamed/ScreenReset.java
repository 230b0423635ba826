/*
 * Action that, when performed, clears the global active task.
 */
package unnamed;

final class ScreenReset implements Action {
    ScreenReset(StatusNotifier2 statusnotifier2)
    {
    }

    public final void perform() 
    {
        GameState.activeTask = null;
    }
}

package unnamed;

final class ScreenReset implements Action {
    ScreenReset(StatusNotifier2 statusnotifier2)
    {
    }

    public final void a()
    {
        GameState.activeTask = null;
    }
}

package unnamed;

final class StartupTask5
        implements Action {
    @Override
    public final void execute() {
        Session.fetchState().refresh();
        GameState.accel.show(StringDecoder.decryptString(""), new ScoreSubmitTask(), 1, 10, true);
        GameState.activeTask = GameState.accel;
    }
}

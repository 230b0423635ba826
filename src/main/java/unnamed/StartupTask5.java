package unnamed;

final class StartupTask5
        implements Action {
    @Override
    public final void execute() {
        Session.fetchState().refresh();
        GameContext.nextTask.open(StringDecoder.decryptString(""), new ScoreSubmitTask(), 1, 10, true);
        GameContext.activeTask = GameContext.nextTask;
    }
}

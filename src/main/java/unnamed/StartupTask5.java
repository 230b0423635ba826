/*
 * Action that refreshes the fetched state, shows the accel dialog chained to a ScoreSubmitTask,
 * then makes it active.
 */
package unnamed;

final class StartupTask5
        implements Action {
    @Override
    public final void execute() {
        Constants.fetchState().refresh();
        GameState.accel.show(StringDecoder.decryptString(""), new ScoreSubmitTask(), 1, 10, true);
        GameContext.activeTask = GameContext.accel;
    }
}

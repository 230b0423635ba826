/*
 * Refreshes the fetched state, shows the accel view with a new ValueSetterCommand, then makes that
 * view the active task.
 */
package unnamed;

final class ServiceLauncher implements Task {

    @Override
    public final void execute() {
        Constants.fetchState().refresh();
        GameState.accel.show(StringDecoder.decryptString(
                ""),
                new ValueSetterCommand(),
                1, 10, true);
        GameState.activeTask = GameState.accel;
    }
}

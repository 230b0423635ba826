/*
 * Action that copies the shared accel text field into WorkerThread.message, sends it through the
 * owner's controller with the fixed delay and mode, and then refreshes game state.
 */
package unnamed;

final class ConfigApplier
implements Action {
    private GameScreen2 owner;
    private final int delay;
    private final byte mode;

    ConfigApplier(GameScreen2 oval, int delay, byte mode) {
        this.owner = oval;
        this.delay = delay;
        this.mode = mode;
    }

    @Override
    public final void execute() {
       String target = GameState.accel.textField.getText();

        if (!target.equals(TextResources.get(""))) {
            WorkerThread.message = target;
        } else {
            WorkerThread.message = TextResources.get("");
        }
        this.owner.controller.send(this.delay, this.mode, WorkerThread.message);
        GameState.refresh();
    }
}

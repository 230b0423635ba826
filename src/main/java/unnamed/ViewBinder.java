/*
 * Action that shows the shared accel view with a popup command, then makes accel the active task.
 */
package unnamed;

final class ViewBinder
implements Action {
    final GameMenuBuilder owner;

    ViewBinder(GameMenuBuilder builder) {
        this.owner = builder;
    }

    public final void execute() {
        // The numeric arguments are 0 and 50, and the flag is false.
        GameState.accel.show(TextResources.get(""), new PopupCommand(this), 0x2a ^ 0x2a, 0x4f ^ 0x7d, (0x39 ^ 0x39) != 0);
        GameState.activeTask = GameState.accel;
    }
}

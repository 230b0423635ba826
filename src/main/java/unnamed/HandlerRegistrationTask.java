/*
 * Opens the GameState.accel input dialog with a CommandParser bound to this task, then records
 * that dialog as the active task.
 */
package unnamed;

final class HandlerRegistrationTask implements Action {

    final MenuCanvas dispatcher;

    HandlerRegistrationTask(MenuCanvas menucanvas) {
        dispatcher = menucanvas;
    }

    public final void execute() {
        GameState.accel.show(StringDecoder.decode(""),
                new CommandParser(this), 3,
                10, true);
        GameState.activeTask = GameState.accel;
    }
}

/*
 * Executing clears the active task; the constructor argument is ignored.
 */
package unnamed;

final class ClearAction implements Action {

    ClearAction(StatusReporter3 statusReporter3) {
    }

    public final void execute() {
        GameState.activeTask = null;
    }
}

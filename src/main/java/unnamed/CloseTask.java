/*
 * Asks the screen's controller to close the stored id, passing -1, then clears the context's
 * active task.
 */
package unnamed;

final class CloseTask
implements Action {
    private GameScreen2 screen;
    private final int id;

    CloseTask(GameScreen2 screen, int id) {
        this.screen = screen;
        this.id = id;
    }

    public final void perform() {
        this.screen.controller.close(this.id, -1);
        GameContext.activeTask = null;
    }
}

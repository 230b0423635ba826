/*
 * Action whose perform clears the shared active task in GameContext.
 */
package unnamed;

final class ClearWidgetCommand implements Action {

    ClearWidgetCommand(LevelCheckTask checkversiontask) {
    }

    public final void perform() {
        GameContext.activeTask = null;
    }
}

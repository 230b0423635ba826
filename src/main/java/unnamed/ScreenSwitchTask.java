/*
 * Action that calls start2 on the StageScreen2 singleton when executed.
 */
package unnamed;

final class ScreenSwitchTask implements Action {
    ScreenSwitchTask(NotifyTask task) {}

    public final void execute() {
        StageScreen2.getInstance().start2();
    }
}

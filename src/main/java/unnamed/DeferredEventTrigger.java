/*
 * Closes the dialog and queues the selected stage for the auto-runner, doing nothing while the
 * selection is -1.
 */
package unnamed;

final class DeferredEventTrigger implements Action {

    DeferredEventTrigger(StageScreen2 screen) {
    }

    @Override
    public final void perform() {

        if (StageScreen2.selected != -1) {

            GameState.closeDialog();

            AutoRunner.pendingStage = StageScreen2.selected;
        }
    }
}

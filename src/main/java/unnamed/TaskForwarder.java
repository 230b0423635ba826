/*
 * Action that passes its stored Constants value to Constants.dispatchSelection when executed.
 */
package unnamed;

final class TaskForwarder
        implements Action {
    private Constants task;

    TaskForwarder(Constants task) {
        this.task = task;
    }

    public final void execute() {
        Constants.dispatchSelection(task);
    }
}

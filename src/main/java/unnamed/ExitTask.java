/*
 * When performed, calls Constants.exit with the Constants instance given at construction.
 */
package unnamed;

final class ExitTask
implements Action {
    private Constants constants;

    ExitTask(Constants constants) {
        this.constants = constants;
    }

    public final void perform() {
        Constants.exit(this.constants);
    }
}

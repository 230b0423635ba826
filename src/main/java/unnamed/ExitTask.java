package unnamed;

final class ExitTask
implements Action {
    private Constants constants;

    ExitTask(Constants constants) {
        this.constants = constants;
    }

    public final void run() {
        Constants.exit(this.constants);
    }
}

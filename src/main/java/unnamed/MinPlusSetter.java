/*
 * Stores a minimum value in PlusRunner's shared static state, then starts a new run.
 */
package unnamed;

public final class MinPlusSetter implements Task {
    private final int plus;

    public MinPlusSetter(int plus) {
        this.plus = plus;
    }

    @Override
    public void execute() {
        // Returns before changing anything while a run is active.
        if (PlusRunner.RUNNING) {
            return;
        }

        PlusRunner.MIN_PLUS = plus;

        new PlusRunner().perform();
    }
}

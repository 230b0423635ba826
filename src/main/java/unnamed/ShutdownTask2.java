/*
 * Closes the session passed at construction each time the action is performed.
 */
package unnamed;

/**
 * Shuts down the session.
 */
final class ShutdownTask2 implements Action {
    private Constants target;

    ShutdownTask2(final Constants session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        this.target.close();
    }
}

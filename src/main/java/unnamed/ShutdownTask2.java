package unnamed;

/**
 * Shuts down the session.
 */
final class ShutdownTask2 implements Action {
    private Session target;

    ShutdownTask2(final Session session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        this.target.shutdown();
    }
}

package unnamed;

/**
 * Dispatches session callback when invoked.
 */
final class CallbackDispatcher implements Action {
    private Session target;

    CallbackDispatcher(final Session session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        Session.handleCallback(this.target);
    }
}

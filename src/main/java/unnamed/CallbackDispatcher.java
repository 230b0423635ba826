/*
 * Stores the session it is built with and, each time it is performed, passes that session to the
 * static callback handler on Constants.
 */
package unnamed;

/**
 * Dispatches session callback when invoked.
 */
final class CallbackDispatcher implements Action {
    private Constants target;

    CallbackDispatcher(final Constants session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        Constants.handleCallback(this.target);
    }
}

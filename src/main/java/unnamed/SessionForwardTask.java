/*
 * Task that, when performed, advances the Constants object it was built with through
 * Constants.advance.
 */
package unnamed;

final class SessionForwardTask implements Task {

    public final void perform()
    {
        Constants.advance(session);
    }

    private Constants session;

    SessionForwardTask(Constants session1) {
        session = session1;
    }

}

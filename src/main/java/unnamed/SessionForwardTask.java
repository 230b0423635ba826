package unnamed;

final class SessionForwardTask implements Task {

    public final void perform()
    {
        Session.forward(session);
    }

    private Session session;

    SessionForwardTask(Session session1) {
        session = session1;
    }

}

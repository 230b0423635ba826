package unnamed;

final class ForwardingTask implements Task {

    public final void perform()
    {
        Session.forward(session);
    }

    private Session session;

    ForwardingTask(Session session1) {
        session = session1;
    }

}

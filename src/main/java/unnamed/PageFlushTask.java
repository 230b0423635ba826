package unnamed;

final class PageFlushTask implements Action {
    private ClientSession flusher;

    PageFlushTask(ClientSession session) {
        this.flusher = session;
    }

    public final void execute() {
        ClientSession.flush();
    }
}

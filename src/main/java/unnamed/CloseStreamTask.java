package unnamed;

final class CloseStreamTask implements Action {

    private Session stream;

    CloseStreamTask(Session dataoutputstream) {
        this.stream = dataoutputstream;
    }

    public final void execute() {
        this.stream.close();
    }
}

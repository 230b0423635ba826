package unnamed;

final class CommandHandler implements Action {

    CommandHandler(StageScreen2 handler) {
        this.handler = handler;
    }

    @Override
    public final void perform() {
        MenuBuilder8.title = StringDecoder.decode("");
        handler.loadPages();
    }

    private StageScreen2 handler;
}

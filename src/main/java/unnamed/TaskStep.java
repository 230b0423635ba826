package unnamed;

final class TaskStep implements Action {

    private CacheScheduler session;
    private final boolean verbose;

    TaskStep(CacheScheduler parent, boolean verbose) {
        this.session = parent;
        this.verbose = verbose;
    }

    public final void perform() {
        if (CharacterSprite.keyBuffer[session.cursor2] > 0) {
            session.addNumberedItems(session.cursor2, this.verbose);
            return;
        }

        GameState.sendSignal(StringDecoder.text(""));
    }
}

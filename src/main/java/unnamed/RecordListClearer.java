package unnamed;

final class RecordListClearer implements Task {

    private ByteQueue store;

    RecordListClearer(ByteQueue store) {
        this.store = store;
    }

    public final void execute() {

        GameContext.state.clear();

        store.labels = 0;
        store.effects.removeAllElements();
    }
}

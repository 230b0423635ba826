/*
 * Restarts shared game state, then resets the store's phase to zero and empties its effects.
 */
package unnamed;

final class RecordListClearer implements Task {

    private ByteQueue store;

    RecordListClearer(ByteQueue store) {
        this.store = store;
    }

    public final void execute() {

        GameState.sharedState.start2();

        store.phase = 0;
        store.effects.removeAllElements();
    }
}

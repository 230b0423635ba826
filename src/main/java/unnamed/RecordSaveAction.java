/*
 * Saves a record only when a board exists and its entry is not -1 or its altEntry is 0 or more.
 */
package unnamed;

final class RecordSaveAction
implements Task {
    private Constants saver;

    RecordSaveAction(Constants saver) {
        this.saver = saver;
    }

    @Override
    public final void execute() {
        if (Constants.board == null) return;
        if (Constants.board.entry == -1 && Constants.board.altEntry <= -1) return;
        Constants.saveRecord(this.saver);
    }
}

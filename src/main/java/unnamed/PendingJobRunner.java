/*
 * Action that shows a notification only when cursor2 indexes an existing entry; SelectionUpdater
 * receives this runner to reach the owner.
 */
package unnamed;

final class PendingJobRunner implements Action {
    final Constants owner;

    PendingJobRunner(Constants taskManager) {
        this.owner = taskManager;
    }

    @Override
    public final void perform() {
        if (this.owner.cursor2 < this.owner.entries.size()) {
            GameState.notify(StringDecoder.decryptString(""), new SelectionUpdater(this));
        }
    }
}

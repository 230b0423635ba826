package unnamed;

final class PendingJobRunner implements Action {
    final CacheScheduler owner;

    PendingJobRunner(CacheScheduler taskManager) {
        this.owner = taskManager;
    }

    @Override
    public final void perform() {
        if (this.owner.cursor2 < this.owner.cachedItems.size()) {
            GameState.notify(StringDecoder.decryptString(""), new SelectionUpdater(this));
        }
    }
}

package unnamed;

final class NextItemAction implements Task {
    private CacheScheduler scheduler;

    NextItemAction(CacheScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.prepare();
        if (this.scheduler.cursor2 >= Lookup.entries.size()) {
            return;
        }
        if (GameState.sharedState.channel.isConnected()) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        // Find the cursor2-th armed entry whose flag matches the scheduler's.
        int n = 0;
        int size = Lookup.entries.size();
        for (int i = 0; i < size; i++) {
            GameConfig config = (GameConfig) Lookup.entries.elementAt(i);
            if (config.flag == CacheScheduler.flagIndex) {
                if (config.armed) {
                    if (n == this.scheduler.cursor2) {
                        GameConfig selected = (GameConfig) Lookup.entries.elementAt(i);
                        GameState.notify(StringDecoder.decryptString(""),
                                new RefreshTask5(this, selected));
                        return;
                    }
                    n++;
                }
            }
        }
    }
}

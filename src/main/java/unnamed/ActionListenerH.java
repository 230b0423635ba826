package unnamed;

final class ActionListenerH
    implements Action {

    private CacheScheduler scheduler;

    ActionListenerH(CacheScheduler endgame) {
        this.scheduler = endgame;
    }

    public final void run() {
        // Dispatch only when a board exists and either hidden is not -1 or altEntry is
        // non-negative.
        if (CacheScheduler.board != null
            && (CacheScheduler.board.hidden != -1 || CacheScheduler.board.altEntry > -1)) {
            CacheScheduler.dispatchIncoming(scheduler);
        }
    }
}

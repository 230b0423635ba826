package unnamed;

import java.util.Vector;

final class PageEventListener implements Action {
    private CacheScheduler scheduler;

    PageEventListener(CacheScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final void perform() {
        if (this.scheduler.ready) {
            this.scheduler.onReady();
        } else {
            this.scheduler.filteredItems.removeAllElements();
            this.scheduler.cells = null;
            CacheScheduler.flagIndex = this.scheduler.pendingCount;
            this.scheduler.flushPending();
            GameState.sharedState.start2();
            this.scheduler.items2.removeAllElements();
            CacheScheduler.clearNames(this.scheduler, (String[]) null);
            CacheScheduler.clearEntries(this.scheduler, (Vector<?>) null);
            this.scheduler.image = null;
            CacheScheduler.board = null;
            this.scheduler.textX = 0x15 ^ 0x15;
            this.scheduler.state = 6 ^ 7;
            this.scheduler.active3 = (0x5c ^ 0x5c) != 0;
        }
    }
}

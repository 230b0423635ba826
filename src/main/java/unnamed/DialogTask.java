package unnamed;

final class DialogTask
implements Action {
    private CacheScheduler scheduler;

    DialogTask(CacheScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public final void run() {
        CacheScheduler.showDialog(this.scheduler, Item2.create(CacheScheduler.board.info, StringDecoder.decryptString("")), 31 ^ 79, 13 ^ 117);
        GameState.closeMenu();
    }
}

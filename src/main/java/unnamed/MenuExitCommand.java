package unnamed;

final class MenuExitCommand implements Action {
    private CacheScheduler navigator;

    MenuExitCommand(final CacheScheduler navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void perform() {
        CacheScheduler.attachOutbox(this.navigator);
    }
}

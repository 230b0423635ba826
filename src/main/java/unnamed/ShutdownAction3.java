package unnamed;

final class ShutdownAction3
        implements Action {

    private CacheScheduler registry;

    ShutdownAction3(CacheScheduler registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        registry.bottomLayer.renderer.flush();
        GameState.refresh();
    }
}

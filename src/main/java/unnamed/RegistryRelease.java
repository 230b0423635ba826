package unnamed;

final class RegistryRelease
        implements Action {

    private CacheScheduler registry;

    RegistryRelease(CacheScheduler registry) {
        this.registry = registry;
    }

    @Override
    public final void execute() {
        CacheScheduler.dispatchSelection(registry);
    }

}

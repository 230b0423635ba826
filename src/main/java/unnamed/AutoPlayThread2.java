package unnamed;

// CacheWorkerThread's name for Recovery, the step that sends the chosen cards and materials.
final class AutoPlayThread2 extends Recovery {
    AutoPlayThread2(Constants store) {
        super(store);
    }
}

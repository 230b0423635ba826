package unnamed;

// PageCycleThread's name for Recovery, the step that sends the chosen cards and materials.
final class UpgradeAction extends Recovery {
    UpgradeAction(Constants store) {
        super(store);
    }
}

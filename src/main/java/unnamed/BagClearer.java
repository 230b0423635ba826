package unnamed;

final class BagClearer implements Task {
    private StatusReporter3 reporter;
    BagClearer(final StatusReporter3 reporter) {
        this.reporter = reporter;
    }
     public final void execute() {
        final StatusReporter3 reporter = this.reporter;
        reporter.view.context.player.balance -= reporter.view.context.player.getCost(0x8b ^ 0x8b);
        final StatusReporter3 reporter2 = this.reporter;
        reporter2.view.context.panel.select(0xbb ^ 0xba);
        GameState.refresh();
    }
}

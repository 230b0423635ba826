package unnamed;

final class BagClearer implements Task {
    private StatusReporter3 reporter;
    BagClearer(final StatusReporter3 reporter) {
        this.reporter = reporter;
    }
     public final void execute() {
        final StatusReporter3 reporter = this.reporter;
        reporter.owner.game.player.gold -= reporter.owner.game.player.getPrice(0x8b ^ 0x8b);
        final StatusReporter3 reporter2 = this.reporter;
        reporter2.owner.game.panel.select(0xbb ^ 0xba);
        GameState.refresh();
    }
}

package unnamed;

// The yes of the icon menu's ready question: the icon menu goes back to its first state (no icon chosen, not
// ready, the first soft keys), and the dialog closes.
final class ViewStateUpdater implements Action {
    private final ReadyAction owner;

    ViewStateUpdater(ReadyAction owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        MenuScreen screen = this.owner.owner;
        MenuScreen.clearAutoScroll(screen, false);
        MenuScreen.resetCursor(screen, 0);
        MenuScreen.clearReady(screen, false);
        screen.midLayer = screen.normalStyle;
        screen.bottomLayer = screen.titleLabel;
        GameState.refresh();
    }
}

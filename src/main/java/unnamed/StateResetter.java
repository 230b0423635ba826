package unnamed;

/**
 * Resets the screen's tab selection state.
 */
final class StateResetter implements Action {
    private GameScreen2 target;

    StateResetter(final GameScreen2 screen) {
        this.target = screen;
    }

    @Override
    public final void perform() {
        this.target.currentTab = 0x63 ^ 0x62;
        this.target.firstTab.active = (0xb8 ^ 0xb8) != 0;
        this.target.secondTab.active = (0x5a ^ 0x5b) != 0;
        this.target.currentContent = this.target.secondTab.content;
        GameState.refresh();
    }
}

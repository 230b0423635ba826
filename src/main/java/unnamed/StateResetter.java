/*
 * Sets the screen's phase to 1, takes focus from the left pane, gives it to the right pane, makes
 * that pane's button the bottom layer, then refreshes game state.
 */
package unnamed;

/**
 * Moves the login scene's focus to the password field.
 */
final class StateResetter implements Action {
    private GameScreen2 target;

    StateResetter(final GameScreen2 screen) {
        this.target = screen;
    }

    @Override
    public final void perform() {
        this.target.phase = 0x63 ^ 0x62;
        this.target.leftPane.focused = (0xb8 ^ 0xb8) != 0;
        this.target.rightPane.focused = (0x5a ^ 0x5b) != 0;
        this.target.bottomLayer = this.target.rightPane.button;
        GameState.refresh();
    }
}

/*
 * Sets the stage to 0, flags a pending reset on the shared state, selects control 0, then
 * refreshes the game context.
 */
package unnamed;

final class GameResetAction
implements Task {
    private GameScreen2 state;

    GameResetAction(GameScreen2 state) {
        this.state = state;
    }

    @Override
    public final void execute() {
        GameScreen3.stage = (byte)(0x33 ^ 0x33);
        GameState.sharedState.resetPending = (0xa9 ^ 0xa8) != 0;
        this.state.controls.select(0x53 ^ 0x53);
        GameContext.refresh();
    }
}

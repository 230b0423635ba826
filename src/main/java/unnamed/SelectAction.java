/*
 * Performing sends a selection of the stored index, with a second argument of 0, then refreshes
 * the game state.
 */
package unnamed;

final class SelectAction implements Action {
    private GameScreen3 screen;
    private final int index;

    SelectAction(GameScreen3 screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().select(this.index, 0x52 ^ 0x52);
        GameState.refresh();
    }
}

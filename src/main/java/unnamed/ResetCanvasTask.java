/*
 * Refreshes game state and flips its flipped flag, then resets the screen stage and the canvas
 * size and clears the dirty flag.
 */
package unnamed;

final class ResetCanvasTask implements Task {

    private SceneBase menu;

    ResetCanvasTask(SceneBase menu) {
        this.menu = menu;
    }

    @Override
    public final void perform() {
        GameState.refresh();
        // This test reads flipped before the toggle below, so a pending key is moved into the
        // menu's flagsArmed only while flipped is still false.
        if (!GameState.flipped && TextInputField.keyPending) {
            this.menu.flagsArmed = true;
            TextInputField.keyPending = false;
        }
        GameScreen3.stage = (byte) 0;
        GameState.flipped = GameState.flipped ? false : true;
        GameContext.canvas.sizeChanged(0, 0);
        GameContext.dirty = false;
    }
}

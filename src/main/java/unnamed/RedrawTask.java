/*
 * Flips the shared orientation flag, resets the stage and forces a layout pass with zero size.
 */
package unnamed;

final class RedrawTask
implements Task {
    private SceneBase owner;

    RedrawTask(SceneBase sceneBase) {
        this.owner = sceneBase;
    }

    public final void execute() {
        GameContext.refresh();
        // A pending key is consumed only while unflipped, before the flip below, and arms the
        // owner's flags.
        if (!GameState.flipped) {
            boolean k = TextInputField.keyPending;
            if (k) {
                SceneBase s = this.owner;
                s.flagsArmed = true;
                TextInputField.keyPending = false;
            }
        }
        GameScreen3.stage = GameScreen3.initialStage;
        boolean toggled = GameState.flipped;
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
        GameState.flipped = toggled;
        // Called after the toggle, so the layout pass sees the new orientation.
        GameContext.canvas.sizeChanged(0, 0);
        GameContext.dirty = false;
    }
}

/*
 * It keeps the canvas it is made with, but perform has an empty body, so choosing the row changes
 * nothing.
 */
package unnamed;

// The last row of menu 5, made with the main Canvas. What it does is not in the code.
final class EffectsAction implements Action {
    private final GameCanvas canvas;

    EffectsAction(GameCanvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public final void perform() {
    }
}

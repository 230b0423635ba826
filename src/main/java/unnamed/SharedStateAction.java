/*
 * Action bound to a GameScreen3 scene at construction; perform has an empty body, so running it
 * changes nothing.
 */
package unnamed;

// The first row of the tool menu outside the towns, made with the world scene. What it does is not in the code.
final class SharedStateAction implements Action {
    private final GameScreen3 scene;

    SharedStateAction(GameScreen3 scene) {
        this.scene = scene;
    }

    @Override
    public final void perform() {
    }
}

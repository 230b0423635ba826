/*
 * Performing it deactivates the held screen.
 */
package unnamed;

final class DeactivateAction
    implements Action {

    private GameScreen3 screen;

    DeactivateAction(GameScreen3 endgame) {
        this.screen = endgame;
    }

    public final void perform() {
        // Equal operands XOR to zero, so this passes false.
        screen.setActive((189 ^ 189) != 0);
    }
}

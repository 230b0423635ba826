/*
 * Action that closes the dialog, marks the screen's target code as selected, then applies it.
 */
package unnamed;

final class ApplyDefaultsStep
        implements Action {
    private GameScreen2 screen;

    ApplyDefaultsStep(GameScreen2 screen) {
        this.screen = screen;
    }

    public final void perform() {
        GameState.closeDialog();
        this.screen.selectedCode = this.screen.target.code;
        // The XOR byte argument evaluates to zero.
        this.screen.controller.apply(this.screen.target.code, (byte) (0x42 ^ 0x42));
    }
}

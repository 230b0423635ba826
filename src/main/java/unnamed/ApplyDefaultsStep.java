package unnamed;

final class ApplyDefaultsStep
        implements Action {
    private GameScreen2 screen;

    ApplyDefaultsStep(GameScreen2 screen) {
        this.screen = screen;
    }

    public final void perform() {
        GameContext.closeDialog();
        this.screen.selectedCode = this.screen.target.code;
        this.screen.controller.apply(this.screen.target.code, (byte) (0x42 ^ 0x42));
    }
}

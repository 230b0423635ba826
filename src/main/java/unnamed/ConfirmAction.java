package unnamed;

final class ConfirmAction implements Action {
    private GameScreen3 screen;

    ConfirmAction(GameScreen3 screen) {
        this.screen = screen;
    }

    public final void perform() {
        if (this.screen.player.lockX[0xa8 ^ 0xbc] <= 0) {
            GameState.showError(StringDecoder.text(""));
        } else {
            this.screen.controller.commit();
            GameState.refresh();
        }
    }
}

package unnamed;

final class ResetCanvasTask implements Task {

    private MenuHost menu;

    ResetCanvasTask(MenuHost menu) {
        this.menu = menu;
    }

    @Override
    public final void a() {
        GameState.refresh();
        if (!GameState.flipped && TextInputField.keyPending) {
            this.menu.flagsArmed = true;
            TextInputField.keyPending = false;
        }
        GameScreen3.stage = (byte) 0;
        GameState.flipped = GameState.flipped ? false : true;
        GameState.canvas.sizeChanged(0, 0);
        GameContext.active = false;
    }
}

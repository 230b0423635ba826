package unnamed;

final class ResetCanvasTask implements Task {

    private MenuHost menu;

    ResetCanvasTask(MenuHost menu) {
        this.menu = menu;
    }

    @Override
    public final void a() {
        GameContext.refresh();
        if (!GameContext.dirty && TextInputField.keyPending) {
            this.menu.flagsArmed = true;
            TextInputField.keyPending = false;
        }
        GameScreen2.stage = (byte) 0;
        GameContext.dirty = GameContext.dirty ? false : true;
        GameContext.canvas.sizeChanged(0, 0);
        GameContext.active = false;
    }
}

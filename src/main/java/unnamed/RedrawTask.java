package unnamed;

final class RedrawTask
implements Task {
    private SceneBase owner;

    RedrawTask(SceneBase sceneBase) {
        this.owner = sceneBase;
    }

    public final void execute() {
        GameContext.refresh();
        if (!GameContext.fullScreen) {
            boolean k = TextInputField.keyPending;
            if (k) {
                SceneBase s = this.owner;
                s.flagsArmed = true;
                TextInputField.keyPending = false;
            }
        }
        GameScreen2.stage = GameScreen2.mainStage;
        boolean toggled = GameContext.fullScreen;
        if (toggled) {
            toggled = false;
        } else {
            toggled = true;
        }
        GameContext.fullScreen = toggled;
        GameContext.canvas.sizeChanged(0, 0);
        GameContext.redrawPending = false;
    }
}

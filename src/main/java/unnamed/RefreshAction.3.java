package unnamed;

final class RefreshAction implements Action {
    private LevelSelectCanvas canvas;

    RefreshAction(LevelSelectCanvas canvas) {
        this.canvas = canvas;
    }

    public final void perform() {
        this.canvas.refreshItems();
    }
}

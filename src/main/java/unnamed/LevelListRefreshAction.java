/*
 * An Action that, when performed, asks the LevelSelectCanvas it was built with to refresh its
 * items.
 */
package unnamed;

final class LevelListRefreshAction implements Action {
    private LevelSelectCanvas canvas;

    LevelListRefreshAction(LevelSelectCanvas canvas) {
        this.canvas = canvas;
    }

    public final void perform() {
        this.canvas.refreshItems();
    }
}

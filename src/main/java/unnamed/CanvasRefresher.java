/*
 * Keeps the MenuCanvas given at construction and calls its refresh each time the action is
 * performed.
 */
package unnamed;

final class CanvasRefresher implements Action
{
    private MenuCanvas canvas;
    
    CanvasRefresher(final MenuCanvas canvas) {
        this.canvas = canvas;
    }
    
    @Override
    public final void perform() {
        this.canvas.refresh();
    }
}

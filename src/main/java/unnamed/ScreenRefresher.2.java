package unnamed;

final class ScreenRefresher implements Action
{
    private MenuCanvas canvas;
    
    ScreenRefresher(final MenuCanvas canvas) {
        this.canvas = canvas;
    }
    
    @Override
    public final void perform() {
        this.canvas.refresh();
    }
}

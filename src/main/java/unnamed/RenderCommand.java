/*
 * Action that draws through the stored SlotRenderer with its fixed flag and offsets, choosing the
 * method from the shared SlotRenderer.mode when it runs.
 */
package unnamed;

final class RenderCommand implements Action {
    private SlotRenderer renderer;
    private final short flag;
    private final int offsetX;
    private final int offsetY;

    RenderCommand(final SlotRenderer renderer, final short flag, final int offsetX, final int offsetY) {
        this.renderer = renderer;
        this.flag = flag;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final void perform() {
        // Modes 0 and 2 render the default way, and every other mode renders the alternate way.
        if (SlotRenderer.mode == 0 || SlotRenderer.mode == 2) {
            this.renderer.renderDefault(this.flag, this.offsetX, this.offsetY);
        } else {
            this.renderer.renderAlternate(this.flag, this.offsetX, this.offsetY);
        }
    }
}

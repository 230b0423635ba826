package unnamed;

import javax.microedition.lcdui.Graphics;

final class SpriteRenderer extends MenuItem {

    // renders current item sprite

    private final Item2 state;

    SpriteRenderer(CacheScheduler scheduler, String text, Action action, Item2 state) {
        super(text, action);
        this.state = state;
    }

    // renders item using index from Cell
    public final void draw(Graphics graphics, int left, int top) {
        int itemFrameIndex = Cell.itemTypes[state.slot].iconFrame + 5500;
        SpriteCache.drawSprite(graphics, (short) itemFrameIndex, left, top);
    }
}

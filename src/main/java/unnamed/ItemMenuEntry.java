package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Menu row that draws the item's icon instead of text: the sprite id is the icon frame of the
 * item's slot in PlayerSprite.table plus 5500, so frame 12 gives sprite 5512.
 */
final class ItemMenuEntry extends MenuItem {

    // renders current item sprite

    private final Item2 state;

    ItemMenuEntry(Constants scheduler, String text, Action action, Item2 state) {
        super(text, action);
        this.state = state;
    }

    // renders item using index from the item type table
    public final void paint(Graphics graphics, int left, int top) {
        int itemFrameIndex = PlayerSprite.table[state.slot].iconFrame + 5500;
        SpriteCache.drawSprite(graphics, (short) itemFrameIndex, left, top);
    }
}

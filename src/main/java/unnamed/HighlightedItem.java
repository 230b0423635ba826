/*
 * Menu entry that hands its drawing to an owning Item2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HighlightedItem extends MenuItem {

    private final Item2 owner;

    HighlightedItem(Constants scheduler, String boardLabel, Action action, Item2 owner) {
        super(boardLabel, action);
        this.owner = owner;
    }

    public final void paint(Graphics graphics, int x, int y) {
        if (owner.hidden) {
            graphics.setColor(7706352);
            // The square spans x-8 to x+7 and y-8 to y+7, and is filled first so the owner paints
            // over it.
            graphics.fillRect(x - 8, y - 8, 16, 16);
        }
        owner.draw(graphics, x, y);
    }
}

/*
 * Draws an item lying in the world at its map position. The item template's offsetY is the sprite
 * id, and the icon is lifted by state pixels, so increasing state makes it rise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// An item shown lying in the world (CountdownEntity puts one beside its countdown): the item's icon,
// raised by `state` pixels.
public final class ItemEntry extends Actor2 {
    public short itemId;
    public int state;
    public byte frame;

    public ItemEntry(int itemId, int x, int y, int frame) {
        this.itemId = (short) itemId;
        // Coordinates are kept as shorts, so values outside the short range wrap.
        this.idX = (short) x;
        this.idY = (short) y;
        this.frame = (byte) frame;
    }

    public final void setPosition(short x, short y) {
        this.idX = x;
        this.idY = y;
    }

    public final void paint(Graphics g) {
        // The template lookup gives null for an unknown id, so itemId must have a template before
        // paint is called.
        SpriteCache.drawSprite(g, ImageBank.getTemplate(this.itemId).offsetY, this.idX, this.idY - this.state);
    }
}

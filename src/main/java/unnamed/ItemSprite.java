/*
 * Draws one menu cell: an icon sprite chosen by index, then the name of enemies[index] clipped
 * beside it. When this entry's kind equals session.cursor2 and the session is not paused, a name
 * too wide for the space moves a shared scroll offset 2 pixels per draw, and the offset wraps to
 * -20 so the text pauses at its start before scrolling again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// Menu entry with an icon and a name that scrolls while selected
final class ItemSprite extends MenuItem {

    private Constants session;

    private final int index;

    private final int kind;

    ItemSprite(final Constants session, final String s, final Action action, final int index, final int kind) {
        super(s, action);
        this.session = session;
        this.index = index;
        this.kind = kind;
    }

    public final void drawItem(final Graphics graphics, final int n, final int n2) {
        graphics.setClip(n - this.session.cellWidth / 0x2, n2 - this.session.cellHeight / 0x2, this.session.cellWidth, this.session.cellHeight);
        // Icon sprite ids are the index offset by 0x640; the icon is drawn 9 pixels in from the
        // cell's left edge.
        SpriteCache.drawSprite(graphics, (short)(this.index + 0x640), n - this.session.cellWidth / 0x2 + 0x9, n2);
        int offset = 0x0;
        if (this.kind == this.session.cursor2 && !this.session.paused) {
            final int measureWidth;
            if ((measureWidth = BitmapFont.titleFont.measureWidth(GameState.sharedState.enemies[this.index].name)) > this.session.width - (this.session.cellWidth / 0x2 + 0x10)) {
                this.session.scrollOffset += 0x2;
                // Wrap point example: a name 200 pixels wide in a 40-pixel cell resets once the
                // offset passes 200 - (20 + 30) = 150.
                if (this.session.scrollOffset > measureWidth - (this.session.cellWidth / 0x2 + 0x1E)) {
                    this.session.scrollOffset = -0x14;
                }
            }
            offset = this.session.scrollOffset;
            // Negative offsets left by the -20 reset draw as 0, holding the name still for 10
            // draws.
            if (this.session.scrollOffset < 0) {
                offset = 0x0;
            }
        }
        // This clip starts 18 pixels in and is 20 narrower, so the scrolling name cannot overwrite
        // the icon.
        graphics.setClip(n - this.session.cellWidth / 0x2 + 0x12, n2 - this.session.cellHeight / 0x2, this.session.cellWidth - 0x14, this.session.cellHeight);
        BitmapFont.titleFont.drawString(graphics, GameState.sharedState.enemies[this.index].name, n - this.session.cellWidth / 0x2 + 0x12 - offset, n2 - BitmapFont.titleFont.getLineHeight() / 0x2, 0x0);
    }
}

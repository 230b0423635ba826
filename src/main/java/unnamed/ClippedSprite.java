/*
 * Paints one menu cell centred on (x, y): the whole cell is clipped, a sprite chosen by frameIndex
 * is drawn at its left edge, then a narrower clip is set and the label of enemies[frameIndex] is
 * drawn inside it. While this item is the selected one, the label scrolls using the scrollOffset
 * held in context.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ClippedSprite extends MenuItem {
    /**
     * Shared with the other items: cell size, width and selection are read from it, and
     * scrollOffset is written to it, so only the selected item moves the scroll.
     */
    private Constants context;
    private final int frameIndex;
    private final int kind;

    ClippedSprite(Constants context, String label, Action action, int frameIndex, int kind) {
        super(label, action);
        this.context = context;
        this.frameIndex = frameIndex;
        this.kind = kind;
    }

    public final void paint(Graphics graphics, int x, int y) {
        graphics.setClip(x - this.context.cellWidth / (0x99 ^ 0x9b),
                y - this.context.cellHeight / (0x31 ^ 0x33), this.context.cellWidth, this.context.cellHeight);
        // The sprite id is frameIndex + 1600, and the sprite starts 9 px inside the cell's left
        // edge.
        SpriteCache.drawSprite(graphics, (short) (this.frameIndex + (0xA4 ^ 0x6E4)),
                (x - this.context.cellWidth / (0x10 ^ 0x12) + (0xB9 ^ 0xB0)), y);
        int offset = 0x34 ^ 0x34;
        if (this.kind == this.context.cursor2 && !this.context.paused) {
            int textWidth;
            // scroll the selected label when it is wider than the cell, wrapping back to the start
            if ((textWidth = BitmapFont.titleFont
                    .measureWidth(GameState.sharedState.enemies[this.frameIndex].label)) > this.context.width
                    - (this.context.cellWidth / (5 ^ 7) + (0x2D ^ 0x3D))) {
                // Step 2 per paint. Worked example: cellWidth 40 and textWidth 120 give a wrap
                // once the offset passes 120 - (20 + 30) = 70.
                this.context.scrollOffset += 0x64 ^ 0x66;
                if (this.context.scrollOffset > textWidth - (this.context.cellWidth / (0x82 ^ 0x80)
                        + (0x25 ^ 0x3b))) {
                    // Reset to -20. Negative offsets draw at 0, so the label holds at its start
                    // for 10 paints before it moves again.
                    this.context.scrollOffset = 0x4A ^ 0xffffffA6;
                }
            }
            offset = this.context.scrollOffset;
            if (this.context.scrollOffset < 0) {
                offset = 0xc3 ^ 0xc3;
            }
        }
        // The text clip starts 18 px inside the cell and is 20 px narrower than the cell; the
        // label starts at that same left edge, less the scroll offset.
        graphics.setClip(x - this.context.cellWidth / (0xc8 ^ 0xca) + (0x52 ^ 0x40),
                y - this.context.cellHeight / (0x1a ^ 0x18), this.context.cellWidth - (0x4b ^ 0x5f),
                this.context.cellHeight);
        BitmapFont.titleFont.drawString(graphics, GameState.sharedState.enemies[this.frameIndex].label,
                x - this.context.cellWidth / (0x71 ^ 0x73) + (0x72 ^ 0x60) - offset,
                y - BitmapFont.titleFont.getLineHeight() / (3 ^ 1), 0x4f ^ 0x4f);
    }
}

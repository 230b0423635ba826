/*
 * Draws a line of bitmap-font text scrolling leftward inside a horizontal band, advancing on a
 * wall-clock timer rather than on every frame. Call reset() to restart the scroll from startX.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollingTextRenderer {

    private int offset = 0;
    /**
     * Because this starts at zero, the first draw after construction or reset() advances the
     * offset immediately.
     */
    private long lastTime = 0L;
    private int speed = 2;

    public void reset() {
        offset = 0;
        lastTime = 0L;
    }

    public void setSpeed(int newSpeed) {
        this.speed = newSpeed <= 0 ? 1 : newSpeed;
    }

    public void drawFromRightHideAfterTargetLoop(BitmapFont font, Graphics graphics, String text, int minX, int startX, int y, int maxX) {
        int textWidth = font.measureWidth(text);
        long now = System.currentTimeMillis();
        // The offset advances by speed pixels at most once per 60 ms, however often this is drawn.
        // For example, with startX 200, width 50, minX 10 and speed 2, the text wraps once the
        // offset exceeds 240, which takes about 121 steps.
        if (now - this.lastTime >= 60L) {
            this.offset += this.speed;
            this.lastTime = now;
        }

        // Restart from startX once the text has scrolled fully past minX.
        int x;
        if ((x = startX - this.offset) + textWidth < minX) {
            this.offset = 0;
            x = startX;
        }

        // The caller's clip is saved and restored so that narrowing it to the minX to maxX band
        // does not affect later drawing.
        int clipX = graphics.getClipX();
        int clipY = graphics.getClipY();
        int clipWidth = graphics.getClipWidth();
        int clipHeight = graphics.getClipHeight();
        graphics.setClip(minX, 0, maxX - minX, GameContext.height);
        this.drawString(font, graphics, text, x, y);
        graphics.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    private void drawString(BitmapFont font, Graphics graphics, String text, int x, int y) {
        String charMap = font.getCharMap();
        byte[] widths = font.getWidths();

        for(int i = 0; i < text.length(); ++i) {
            int glyphIndex;
            // Characters missing from the font's map are drawn as glyph 0.
            if ((glyphIndex = charMap.indexOf(text.charAt(i))) == -1) {
                glyphIndex = 0;
            }

            // Glyphs are stacked vertically in the font image; anchor 20 is TOP | LEFT.
            graphics.drawRegion(font.getImage(), 0, glyphIndex * font.getHeight(), font.getImage().getWidth(), font.getHeight(), 0, x, y, 20);
            // Each glyph advances x by its own width plus the font's fixed spacing.
            x += widths[glyphIndex] + font.getSpace();
        }

    }
}

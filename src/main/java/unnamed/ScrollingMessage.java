/*
 * Wraps a text into lines in the digit font and slides them towards the screen's horizontal
 * centre. Each call to update halves the remaining distance, and once the text is centred it is
 * removed from GameScreen3's backdrops six seconds later. Between updates, drawLines renders each
 * wrapped line at the current position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollingMessage {

    public String text;
    public String[] lines;
    private int y;
    private int lineHeight;
    private long expireAt = -1L;

    public ScrollingMessage(String text) {
        this.text = text;
        // Wrapping leaves 8 pixels of the screen width unused.
        this.lines = BitmapFont.digitFont.wrapText(
                text, GameContext.width - 8);
        this.lineHeight = BitmapFont.digitFont.measureWidth(this.lines[0]);
        // The text starts beyond the screen width, half a measured line past it.
        this.y = GameContext.width + this.lineHeight / 2;
    }

    public final void drawLines(Graphics graphics) {
        int i0 = 0;
        while (i0 < this.lines.length) {
            // The stored position is passed as the first coordinate; lines are 13 apart on the
            // other axis, shifted 18 further while a boss state exists.
            BitmapFont.digitFont.drawString(graphics, this.lines[i0], this.y, 1 + i0 * 13 + (GameState.sharedState.bossState
                    == null ? 0 : 18), 2);
            i0++;
        }
    }

    public final void update() {
        // Move halfway to the centre each step; once there, remove six seconds later.
        if (this.y != GameContext.width / 2) {
            // With width 240 (centre 120) and position 250, the step is (120 - 250) >> 1 = -65,
            // giving 185; it snaps to the centre when the step rounds to zero.
            if (GameContext.width / 2 - this.y >> 1 == 0) {
                this.y = GameContext.width / 2;
            } else {
                this.y += GameContext.width / 2 - this.y >> 1;
            }
        }
        if (this.y == GameContext.width / 2) {
            // The expiry is set only on the first centred update, in whole seconds.
            if (this.expireAt == -1L) {
                this.expireAt = System.currentTimeMillis() / 1000L + 6L;
            }
            if (this.expireAt - System.currentTimeMillis() / 1000L <= 0L) {
                GameScreen3.backdrops.removeElement(this);
            }
        }
    }
}

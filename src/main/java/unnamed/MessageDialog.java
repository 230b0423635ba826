/*
 * Wraps a message into lines with the bold font, then paints it centred over the background in a
 * framed panel, with an optional title line above it; the three soft keys that parseCommand stores
 * are drawn afterwards by GameScreen's paint. parseCommand must run before paint, or the panel
 * holds no text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The message dialog over the current scene: wrapped text in a panel, with up to three soft keys.
public final class MessageDialog extends GameScreen {
    public boolean hasTitle = true;
    private String[] lines = new String[0];

    public final void parseCommand(String text, MenuItem left, MenuItem center, MenuItem right) {
        // The wrap width is the screen width less 30, so every line fits inside the panel, which
        // starts at x 10 and is 20 narrower than the screen.
        this.lines = BitmapFont.boldFont.wrapText(text, GameState.width - 30);
        this.topLayer = left;
        this.midLayer = center;
        this.bottomLayer = right;
    }

    public final void paint(Graphics g) {
        GameState.drawBackground(g);
        int lineHeight = BitmapFont.boldFont.getLineHeight();
        int top = this.hasTitle ? GameScreen4.bannerY : 0;
        // The panel height is the title band, the text lines and 20 of padding: with no title, a
        // lineHeight of 12 and three lines, h is 36 + 20 = 56.
        int h = top + this.lines.length * lineHeight + 20;
        // Half the height above offsetY centres the panel vertically: with h 56, the panel starts
        // 28 above offsetY.
        int y = GameState.offsetY - h / 2;
        ImageBank.drawPanel(g, 10, y, GameState.width - 20, h);
        if (this.hasTitle) {
            BitmapFont.altFontList[0].drawString(g, StringDecoder.text(""), GameState.offsetX, y + 5, 2);
        }
        for (int i = 0; i < this.lines.length; i++) {
            // Each line is drawn 10 below the title band plus one lineHeight per earlier line; the
            // 10 matches half of the 20 of padding in h.
            BitmapFont.boldFont.drawString(g, this.lines[i], GameState.offsetX, y + top + 10 + i * lineHeight, 2);
        }
        super.paint(g);
    }
}

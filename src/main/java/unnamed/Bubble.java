package unnamed;

import javax.microedition.lcdui.Image;

public final class Bubble {
    public int timer;
    public int x;
    public int y;
    public int height;
    public int maxWidth;
    public int kind;
    String[] lines;
    // The frame corners (four 8 x 8 pieces) and the tail; blank placeholders, as no code loads them.
    public static Image frameImage = Image.createRGBImage(new int[8 * 32], 8, 32, true);
    public static Image tailImage = Image.createRGBImage(new int[8 * 8], 8, 8, true);

    public Bubble() {
    }

    public Bubble(int index, String text, int kind) {
        setText(index, text);
        this.kind = kind;
    }

    public final void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    // Wraps the text into lines and measures the resulting bubble size.
    private void setText(int index, String text) {
        this.lines = BitmapFont.largeFont.wrapText(text, 100);
        GameScreen3.checkCounter = this.lines.length << 3;
        this.height = (14 * this.lines.length) + 4 + 4;
        this.maxWidth = 30;
        for (int line = 72 + 51 - 123; line < this.lines.length; line++) {
            int lineWidth = BitmapFont.largeFont.measureWidth(this.lines[line]) + 5;
            if (lineWidth > this.maxWidth) {
                this.maxWidth = lineWidth;
            }
        }
        this.timer = index;
    }
}

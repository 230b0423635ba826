/*
 * Shows a countdown bar toward endTime. The constructor records the time remaining from that
 * moment as the full span. update turns the remaining time into an elapsed percent and sets
 * finished once endTime has passed. draw fills up to 60 pixels of a 62-pixel frame in proportion
 * to elapsed time, draws the label with a one-pixel shadow and draws the stored percent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TimerDisplay

{
	private String label;
    private long endTime;
    private int slideDistance;
    /**
     * This must be positive, because draw and update divide by it.
     */
    private int totalMillis;
    private int percent;
    public boolean finished;

    public TimerDisplay(final long endTime, final String label) {
    	this.label=StringDecoder.decryptString("");
        this.label = label;
        this.endTime = endTime;
        this.slideDistance = 60;
        this.totalMillis = (int)(this.endTime - System.currentTimeMillis());
    }

    public final void draw(final Graphics g, final int n, final int y) {
        // With 2500 of 10000 ms left, the fill is 60 - 15 = 45 pixels wide; it grows past 60 once
        // endTime has passed.
        final int clip=(int) (60L - (this.endTime - System.currentTimeMillis()) * this.slideDistance / this.totalMillis);
        g.drawRegion(GameScreen3.flipped[1], 0, 9, 62, 9, 0, n, y, 0);
        g.drawRegion(GameScreen3.flipped[0], 0, 7, clip, 7, 0, n, y + 1, 0);
        // The titleFont copy, offset one pixel right and down, is drawn first as the shadow under
        // the digitFont label.
        BitmapFont.titleFont.drawString(g, this.label, n + this.slideDistance / 2 + 1, y - 10 + 1 - 3, 2);
        BitmapFont.digitFont.drawString(g, this.label, n + this.slideDistance / 2, y - 10 - 3, 2);
        BitmapFont.digitFont.drawString(g, new StringBuffer(String.valueOf(this.percent)).append(StringDecoder.decryptString("")).toString(), n + this.slideDistance / 2, y, 2);
    }
    
    public final void update() {
        // With 2500 of 10000 ms left this gives 75.
        this.percent=(int) (100L - (this.endTime - System.currentTimeMillis()) * 100L / this.totalMillis);
        if (this.endTime-System.currentTimeMillis()<=0L) {
            this.finished=true;
        }
    }
}

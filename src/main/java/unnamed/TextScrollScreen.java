/*
 * Shows wrapped text in a scrollable panel held as a lazily created singleton. setText splits the
 * text into 13-pixel lines, gives each a style taken from a three-character prefix and computes
 * the largest scroll offset. onDestroy eases scrollOffset toward targetScroll and moves the target
 * by one line for each set flag in GameState.flagArray, clamping it to 0..maxScroll. paint uses
 * scrollOffset to draw only the lines that fall inside the clipped area.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextScrollScreen extends GameScreen4
{
    private static TextScrollScreen instance;
    /**
     * Pixel offset the view eases toward; it moves in steps of 13, one line height, until a clamp
     * sets it.
     */
    private int targetScroll;
    private int scrollOffset;
    /**
     * Holds the movement in sixteenths of a pixel; whole pixels are applied and only the remainder
     * below 16 is kept.
     */
    private int scrollVelocity;
    private int scrollAccel;
    /**
     * The large default keeps the clamp from limiting scrolling until setText computes the real
     * limit.
     */
    private int maxScroll=10000;
    String[] lines=null;
    /**
     * A style of 0 draws the line with digitFont and 1 with altFontList[0].
     */
    private int[] lineStyles;
    private short screenOffsetX;
    private short screenOffsetY;
    private short viewWidth;
    private short viewHeight;

    public static TextScrollScreen getInstance() {
        if(TextScrollScreen.instance==null) {
            return (TextScrollScreen.instance=new TextScrollScreen());
        }
        return TextScrollScreen.instance;
    }
    
    public TextScrollScreen() {
        this.screenOffsetY=20;
        this.screenOffsetX=20;
        // The panel is inset 20 pixels on each side, so a 240-pixel-wide screen gives a 200-pixel
        // view.
        this.viewWidth=(short)(GameState.width-(this.screenOffsetX<<1));
        this.viewHeight=(short)(GameState.height-(this.screenOffsetY<<1)-GameScreen4.animDelay);
        this.bottomLayer=new MenuItem(StringDecoder.decryptString(""),new ConnectionReleaser(this));
        // This runs each time a new instance is built, including after resetInstance.
        PacketWriter.getInstance().writeZeroByte(0);
        GameState.refresh();
    }

    public final void setText(final String text) {
        this.lines=BitmapFont.altFontList[0].wrapText(text,GameState.width-30);
        // The style carries over, so an untagged line keeps the style of the last tagged line, or
        // 0 before any tag.
        int n2=0;
        this.lineStyles=new int[this.lines.length];
        for(int i=0;i<this.lines.length;++i) {
            if (lines[i].startsWith(StringDecoder.decryptString(""))) {
                n2 = 0;
                // Removes the three-character tag before the line is drawn.
                lines[i]=lines[i].substring(3);
            }
            else if (lines[i].startsWith(StringDecoder.decryptString(""))) {
                n2 = 1;
                lines[i]=lines[i].substring(3);
            }
            this.lineStyles[i] = n2;
        }
        // With 30 lines and viewHeight 200 this is 390 - 165 = 225; short text gives a negative
        // value, which the clamp in onDestroy then turns into 0.
        this.maxScroll=this.lines.length*13-(this.viewHeight-35);
        GameState.refresh();
    }

    @Override
	public final boolean isKeyConsumed(final int keyCode) {
        return super.isKeyConsumed(keyCode);
    }

    @Override
	public final void paint(final Graphics g) {
        GameState.sharedState.paint(g);
        g.translate(this.screenOffsetX, this.screenOffsetY);
        ImageBank.drawPanel(g, 0, 0, this.viewWidth, this.viewHeight);
        BitmapFont.boldFont.drawString(g, StringDecoder.decryptString(""), this.viewWidth/2, 6, 2);
        g.translate(0, 30);
        // The clip leaves out the 30-pixel title band and a 4-pixel strip on the right edge.
        g.setClip(0, -2, this.viewWidth-4, this.viewHeight-32);
        g.translate(0, -this.scrollOffset);
        if (this.lines!=null) {
            int n=this.scrollOffset/13;
            int min = n+(this.viewHeight-35)/13+2;
            if(min>lines.length) {
            	min = lines.length;
            }
            for (int j=n;j<min; ++j) {
                final BitmapFont bitmapFont = (this.lineStyles[j] == 0) ? BitmapFont.digitFont : BitmapFont.altFontList[0];
                bitmapFont.drawString(g, this.lines[j], 7, j * 13, 0);
            }
        }
        super.paint(g);
    }

    @Override
	public final void start2() {
        super.start2();
    }

    @Override
	public final void onDestroy() {
        boolean b = false;
        // ease scrollOffset toward targetScroll
        if (this.scrollOffset!=this.targetScroll){
            // Each step moves a quarter of the remaining distance: 52 pixels away gives 208
            // sixteenths, a move of 13 pixels and a remainder of 0.
            this.scrollAccel=(this.targetScroll-this.scrollOffset)<<2;
            this.scrollVelocity+=this.scrollAccel;
            this.scrollOffset+=this.scrollVelocity>>4;
            // Arithmetic shift and the mask stay consistent for negative movement, so small
            // distances still reach the target over several steps.
            this.scrollVelocity&=15;
        }
        if (GameState.flagArray[8]) {
            targetScroll += 13;
            b = true;
        }
        // If both flags are set, the two changes cancel out and the target stays where it was.
        if (GameState.flagArray[2]) {
            targetScroll -= 13;
            b = true;
        }
        if (b) {
            // Checked in this order, so a negative maxScroll still ends at 0.
            if (this.targetScroll>this.maxScroll) {
                this.targetScroll=this.maxScroll;
            }
            if (this.targetScroll<0) {
                this.targetScroll=0;
            }
        }
        super.onDestroy();
    }

    /**
     * The argument is ignored; clearing the field makes the next getInstance build a fresh screen.
     */
    static void resetInstance(final TextScrollScreen screen) {
        TextScrollScreen.instance = null;
    }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

/* Displays a text label with a bobbing icon above it. Icon comes from a static ImageStrip. */
public final class TextItem extends EffectSprite {
    public String text;
    private byte bobPhase;
    /** Static shared icon reference */
    public static ImageStrip icon;

    public TextItem(String text, int x, int y) {
        super(x, y, 0);
        idX = (short)x;
        idY = (short)y;
        this.text = text;
        bobPhase = (byte)Lookup.randomInt(8);
    }

    public final void reset() {}

    public final void draw(Graphics g) {
        bobPhase += 1;
        if (bobPhase >= 8) bobPhase = 0;
        g.drawImage(Lookup.markerImage, idX, idY, 3);
        if (icon != null) {
            icon.drawFrame(0x0D ^ 0x0D, idX, idY - 10 + bobPhase / 2, 0, 0x1B ^ 0x3A, g);
        }
        BitmapFont.defaultFont.drawString(g, text, idX, idY - 32 + bobPhase / 2, 2);
    }
}

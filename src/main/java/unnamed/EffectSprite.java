package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * World object whose tile coordinates are scaled by 16 into pixels.
 */
public class EffectSprite extends Drawable {

    public int kind;

    public EffectSprite(final int idX, final int idY, final int kind) {
        super();
        this.idX = (short) idX;
        this.idY = (short) idY;
        this.kind = kind;
        spriteType = (byte) 13;
    }

    public void paint(final Graphics canvas) {
        SpriteFrame2 frame = null;
        frame = Lookup.getFrame(kind);
        // Shifting left by 4 multiplies by 16, so a tile at 3 is drawn from pixel 48 plus the
        // anchor.
        int drawX = (this.idX << (2 ^ 6)) + frame.anchorX;
        int drawY = (this.idY << (5 ^ 1)) + frame.anchorY;
        // Skips drawing when the frame lies wholly outside the area set by the GameScreen3 bounds.
        if (drawX < GameScreen3.baseSpeed - frame.width) {
            return;
        }
        if (drawY < GameScreen3.counter2 - frame.height) {
            return;
        }
        if (drawX > GameScreen3.baseSpeed + GameScreen3.cellCount) {
            return;
        }
        if (drawY > GameScreen3.counter2 + GameScreen3.boardWidth) {
            return;
        }
        // request the image again when it is missing and was not used for three minutes
        if (System.currentTimeMillis() - frame.lastUsed > 180000L && frame.image == null) {
            PacketWriter.getInstance().requestImage(frame.imageId, 0, 0);
        }
        // lastUsed is refreshed on every visible paint, so a missing image is requested again only
        // after three minutes without a paint.
        frame.lastUsed = System.currentTimeMillis();
        if (frame.image != null) {
            canvas.drawImage(frame.image, drawX, drawY, 0);
        }
    }

    public final void setOffset(final short offX, final short offY) {
    }

    public final int getBottomY() {
        // Bottom edge in pixels: idY times 16, plus the kind's offset, plus its height.
        return (((0 + (idY << (2 ^ 6))) + Lookup.getOffsetY(kind)) + Lookup.getHeight(kind));
    }
}

/*
 * Rising-then-bursting sprite: it waits a short delay, then climbs with growing speed while
 * painted from a glyph strip. Once its height reaches zero it moves from Stage3.tempSprites to
 * Stage3.sprites and emits widening rings of temp sprites every other frame until it removes
 * itself.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class FloatingEffect extends SpriteBase2 {
    private static ImageStrip glyphs;
    private static Image image;

    /**
     * Height above the base point, starting at 0x78 (120). Paint draws the glyph this far above y.
     */
    private int life = 0x10 ^ 0x68;

    private byte frame5 = (byte) (0x7c ^ 0x7c);

    private byte speed = (byte) (0x9d ^ 0x98);

    private byte delay6 = (byte) (0x25 ^ 0x2f);

    private byte bursts = 0x0;

    public FloatingEffect(int x, int y) {
        this.x = x;
        this.y = y;
        SpriteBase2 v = new SpriteBase2(x, y, 0x75 ^ 0x57);
        v.delay = (byte) (0x9f ^ 0x9c);
        Stage3.sprites.addElement(v);
    }

    public final void update() {
        if (delay6 > 0)
            delay6 -= 0x22 ^ 0x23;
        if (delay6 <= 0 && life > 0) {
            // The step grows by 5 each tick, so the height goes 120, 115, 105, 90 and so on until
            // it drops below zero and is clamped.
            life -= speed;
            speed += 6 ^ 3;
            if (life < 0) {
                life = 0x9b ^ 0x9b;
                Stage3.tempSprites.removeElement(this);
                Stage3.sprites.addElement(this);
            }
        }
        if (life == 0
                && GameState.frameCounter
                % (0x1b ^ 0x19) == (0x83 ^ 0x82)) {
            // emit particles on a ring that widens with each burst
            for (int i = 0xd7 ^ 0xd7; i < (0x91 ^ 0x9b); i++) {
                // The ten points use angles i*36 fed to the lookup, scaled by the ring size and
                // shifted down by 10.
                int tx = bursts
                        * GeometryUtil.cosine(i
                                * (0x5d ^ 0x79));
                int dx = tx >> (0x3f ^ 0x35), dy;
                int ty = -(bursts
                        * GeometryUtil.sine(i
                                * (0x5c ^ 0x78))) >> (0x3d ^ 0x37);
                // This flattens the ring vertically. For ty=30, ty/3 is 10, which shifted left
                // once gives 20, so dy is 30-20=10.
                dy = ty + (-(ty / (0x63 ^ 0x60)) << (0x6 ^ 0x7));
                Stage3.addTempSprite(x
                        + dx, y + dy - (4 ^ 0xe), 0xb9 ^ 0xb6);
            }
            // The size goes 0, 10, 20. After the third ring it equals 30 and the effect removes
            // itself.
            bursts += 0xc8 ^ 0xc2;
            if (bursts == (0x70 ^ 0x6e))
                Stage3.sprites.removeElement(this);
            return;
        }
    }

    public final void paint(Graphics graphics) {
        if (life > 0)
            glyphs.drawFrame(frame5
                    / (0xad ^ 0xae), x, y
                    - life, 0x8e ^ 0x8e, 0x67 ^ 0x46, graphics);
        else
            graphics.drawImage(image, x, y, 0xb1 ^ 0x90);
        // The counter cycles 0 to 5, and dividing by 3 alternates glyph frames 0 and 1 every three
        // paints.
        frame5 += 0xf ^ 0xe;
        if (frame5 >= (0x4f ^ 0x49))
            frame5 = (byte) (0x30 ^ 0x30);
    }

    static {
        try {
            glyphs = new ImageStrip(
                    Image.createImage(StringDecoder
                            .decode("")),
                    0x92 ^ 0x9e, 0x22 ^ 0x5);
            image = Image.createImage(StringDecoder.decode(""));
        } catch (IOException ioexception) {
            // On failure the images stay null, and paint would then use null images.
            IOException ex = ioexception;
            ex.printStackTrace();
        }
    }
}

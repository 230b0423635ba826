/*
 * A sprite that falls into place: the constructor sets its position, picks a random start delay
 * and queues a companion temp sprite. Each update cycles four frames, then lowers life by a
 * growing step until it reaches zero, moving the sprite from Stage3.tempSprites to Stage3.sprites.
 * On a later odd tick it spawns a landing effect, leaves the list and sends a signal carrying
 * kind. draw renders at posY - life, so life is the height above the landing point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite2 extends AnimatedSprite5 {

    private int life = 78 ^ 54;
    private byte frame2 = (byte) (134 ^ 134);
    private byte step = (byte) (107 ^ 110);
    private byte delay3 = (byte) (79 ^ 69);
    private byte frameIndex;
    private byte[] frames = new byte[]{0, 57 ^ 56, 124 ^ 126, 128 ^ 131,};
    private int kind;

    public AnimatedSprite2(int x, int y, int kind) {
        this.posX = x;
        this.posY = y;
        // The random start delay is between 5 and 20 updates and replaces the field's initial 10.
        this.delay3 = (byte) GameContext.randomBetween(126 ^ 123, 34 ^ 54);

        AnimatedSprite5 wave = new AnimatedSprite5(x, y, 9 ^ 43);
        wave.delay = (byte) (56 ^ 59);
        Stage3.addTempSprite(wave);

        this.kind = kind;
    }

    public final void update() {
        frameIndex = (byte) (frameIndex + (45 ^ 44));
        if (frameIndex > (frames.length - (111 ^ 110))) {
            frameIndex = (byte) (79 ^ 79);
        }

        frame2 = frames[frameIndex];

        if (delay3 > 0) {
            delay3 = (byte) (delay3 - (3 ^ 2));
        }

        // once the delay has run out, fall with increasing speed
        if (delay3 <= 0 && life > 0) {
            // With life 120 and step 5 growing by 8, life goes 115, 102, 81, 52, 15, then -30,
            // which is clamped to 0 on the sixth update after the delay.
            life = life - step;
            step = (byte) (step + (117 ^ 125));
            if (life < 0) {
                life = 85 ^ 85;
                Stage3.tempSprites.removeElement(this);
                Stage3.sprites.addElement(this);
            }
        }

        // landed: spawn an effect, remove itself and show the value
        if (life == 0 &&
                (GameContext.tick % (134 ^ 132)) == (162 ^ 163)) {
            // This fires only on odd ticks, so a landing on an even tick waits one more update.
            Stage3.addTempSprite(posX, posY, 175 ^ 145);
            Stage3.sprites.removeElement(this);
            GameState.sharedState.sendSignal(StringDecoder.decryptString("") + kind,
                    82 ^ 82,
                    posX,
                    posY - (95 ^ 70),
                    53 ^ 52,
                    153 ^ -153);
        }
    }

    public final void draw(Graphics g) {
        Image img;
        if ((img = Lookup.getImage(43 ^ 22)) != null) {
            // Frames are stacked vertically in one image, so the source y is frame2 times the cell
            // height; anchor 3 is HCENTER combined with VCENTER.
            g.drawRegion(img,
                    43 ^ 43,
                    frame2 * heights[88 ^ 101],
                    widths[50 ^ 15],
                    heights[73 ^ 116],
                    142 ^ 142,
                    posX,
                    posY - life,
                    41 ^ 42);
        }
    }
}

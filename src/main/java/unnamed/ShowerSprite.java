/*
 * Particle effect of six drops around its position. Each update ages the drops and respawns
 * expired ones at random nearby. Once any drop has respawned four times, the sprite removes itself
 * from its list. Drop frames follow their age, and an optional trail loops through three frames.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ShowerSprite extends AnimatedSprite5 {
    private short[] dropX;
    private short[] dropY;
    private byte[] dropAge;
    /**
     * Respawn count per drop; Java starts these at 0.
     */
    private byte[] dropLife;
    int spriteId;
    private int speed;
    private int frameWidth;
    private int frameHeight;
    private boolean trail;
    private boolean useTemp;
    private int phase = (0x22 ^ 0x22);

    public ShowerSprite(int posX, int posY, int spriteId, int speed, int frameWidth, int frameHeight, boolean trail, boolean useTemp) {
        this.trail = trail;
        this.frameHeight = frameHeight;
        this.frameWidth = frameWidth;
        this.speed = speed;
        this.spriteId = spriteId;
        this.posX = posX;
        this.posY = posY;
        // All four drop arrays have six slots, which matches the fixed bound of 6 in the
        // constructor and draw loops.
        dropX = new short[(0x2e ^ 0x28)];
        dropY = new short[(0xaa ^ 0xac)];
        dropAge = new byte[(0xa4 ^ 0xa2)];
        dropLife = new byte[(0x4e ^ 0x48)];
        for (int i = (0xc0 ^ 0xc0); i < (0x6f ^ 0x69); i++) {
            dropX[i] = (short) (posX - (0x26 ^ 0x2c) + ImageBank.random((0x3d ^ 0x29)) - (7 ^ 0xd));
            dropY[i] = (short) (posY + ImageBank.random((0xb7 ^ 0xa3)));
            dropAge[i] = (byte) ImageBank.random((0x92 ^ 0x94));
        }
        this.useTemp = useTemp;
    }

    final public void update() {
        for (int i = (0xa5 ^ 0xa5); i < dropX.length; i++) {
            dropAge[i] += 1 ^ 0;
            // A drop lives 3 * speed updates, so with speed 2 it respawns at age 6, landing at
            // posX - 15 + random(30) and posY + 3 + random(14).
            if (dropAge[i] >= speed * (0x2d ^ 0x2e)) {
                dropX[i] = (short) (posX + ImageBank.random((0x8d ^ 0x93)) - (0xae ^ 0xa1));
                dropY[i] = (short) (posY + ImageBank.random((0xb3 ^ 0xbd)) + (0x32 ^ 0x31));
                dropAge[i] = (byte) ImageBank.random((0x7a ^ 0x7c));
                dropLife[i] += (0x53 ^ 0x52);
                // The fourth respawn of any drop (count 4 > 3) takes the whole sprite off the list
                // that useTemp selects, and the loop still finishes this pass.
                if (dropLife[i] > (0x9e ^ 0x9d)) {
                    if (!useTemp) {
                        SpriteList.sprites.removeElement(this);
                    } else {
                        SpriteList.tempSprites.removeElement(this);
                    }
                }
            }
        }
        phase += (0x2b ^ 0x2a);
        if (phase >= (0x86 ^ 0x80)) {
            phase = (0x8e ^ 0x8e);
        }
    }

    public void draw(Graphics graphics) {
        for (int i = (0xe ^ 0xe); i < (0x78 ^ 0x7e); i++) {
            // The frame row is age / 3, so age 4 reads from source y = frameHeight.
            ImageBank.drawFrame(graphics, spriteId, (0xb7 ^ 0xb7), dropAge[i] / (0x36 ^ 0x35) * frameHeight, frameWidth, frameHeight, dropX[i], dropY[i], (0x88 ^ 0xA9));
        }
        if (trail) {
            // phase / 2 turns phase 0..5 into frames 0..2, each held for two updates, at source y
            // 0, 38 or 76 of a 58 by 38 frame.
            ImageBank.drawFrame(graphics, (0x3c ^ 0x31), (0x2f ^ 0x2f), phase / (0xc0 ^ 0xC2) * (0x98 ^ 0xbe), (0xa0 ^ 0x9a), (0x3e ^ 0x18), posX, posY - (0x6e ^ 0x6d),  (0xbc ^ 0xbf));
        }
    }
}

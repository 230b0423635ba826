/*
 * Plays a one-shot effect: advance() steps a timer that picks one of five 24-pixel frames and
 * marks the sprite finished when the timer wraps, and draw() blits the current frame only while
 * its point is on screen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite4
extends Drawable {
    private int frame = 0x79 ^ 0x79;
    private int timer;

    public AnimatedSprite4(short idX, short idY) {
        this.spriteType = (byte)(0x80 ^ 0xfe);
        this.idX = idX;
        this.idY = idY;
        this.timer = 0x4e ^ 0x4e;
    }

    public final void draw(Graphics graphics) {
        Drawable sprite = this;
        // nothing is drawn outside the visible area
        int visible = sprite.idX < GameScreen3.baseSpeed ? 0x81 ^ 0x81 : (sprite.idX > GameScreen3.baseSpeed + GameState.width ? 0x9e ^ 0x9e : (sprite.idY < GameScreen3.counter2 ? 0x11 ^ 0x11 : (sprite.idY > GameScreen3.counter2 + GameState.height + (0x52 ^ 0x4c) ? 0x43 ^ 0x43 : 0x1b ^ 0x1a)));
        if (visible == 0) {
            return;
        }
        // Frame n is the 24x24 cell at y = 24n; drawing at idX-12, idY-24 centers it on idX with
        // its bottom edge at idY.
        graphics.drawRegion(Lookup.effectSheet, 0x64 ^ 0x64, this.frame * (0x2d ^ 0x35), 0x27 ^ 0x3f, 0x2a ^ 0x32, 0x57 ^ 0x57, this.idX - (0xc4 ^ 0xc8), this.idY - (0xc1 ^ 0xd9), 0x6c ^ 0x6c);
    }

    public final void setPosition(short idX, short idY) {
        this.idX = idX;
        this.idY = idY;
    }

    public final void advance() {
        this.timer += 0x4d ^ 0x4c;
        // The timer runs 0..8, giving frames 0..4 through timer >> 1; the ninth call wraps it to 0
        // and sets finished.
        if (this.timer > (0x73 ^ 0x7b)) {
            this.timer = 0x68 ^ 0x68;
            this.finished = (0x57 ^ 0x56) != 0;
        }
        this.frame = this.timer >> (0xbe ^ 0xbf);
    }
}

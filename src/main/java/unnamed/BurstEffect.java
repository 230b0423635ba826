/*
 * A short-lived effect sprite with two modes set by the constructor. One shows a jittered frame
 * from image 7 for a fixed number of ticks. The other drops a stacked 32-pixel pair from image 5
 * until it passes an actor's idY.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BurstEffect extends AnimatedSprite5
{
    private int posX3;
    private int posY3;
    private int frame3;
    private int age;
    private int floorY;
    private int speed;
    
    /**
     * Spawns within ±10 of (n, n2), since 3 ^ 0x9 is 10; frame3 becomes the drawRegion transform.
     */
    public BurstEffect(final int n, final int n2, final int frame3) {
        super();
        this.posX3 = GameState.randomBetween(n - 10, n + 10);
        this.posY3 = GameState.randomBetween(n2 - 10, n2 + (3 ^ 0x9));
        this.frame3 = frame3;
        // 65 ^ 0x41 is 0, selecting the timed mode.
        super.spriteId = (short)(65 ^ 0x41);
    }
    
    public BurstEffect(final int posX3, final int posY3, final ActorSprite actorSprite) {
        super();
        this.posX3 = posX3;
        this.posY3 = posY3;
        this.floorY = actorSprite.idY;
        super.spriteId = (short)1;
    }
    
    @Override
    public final void update() {
        // mode 0 lives a fixed number of ticks; otherwise it falls until it passes floorY
        if (super.spriteId == 0) {
            // 6 ^ 0x7 is 1, so removal happens on the 51st update.
            this.age += 6 ^ 0x7;
            if (this.age > 50) {
                SpriteList.tempSprites.removeElement(this);
                SpriteList.sprites.removeElement(this);
                this.age = 0;
            }
        }
        else {
            // Position moves before speed grows, so successive drops are 0, 2, 4, 6 pixels.
            this.posY3 += this.speed;
            this.speed += 2;
            if (this.posY3 > this.floorY) {
                this.speed = 0;
                SpriteList.tempSprites.removeElement(this);
            }
        }
    }
    
    @Override
    public final void draw(final Graphics graphics) {
        if (super.spriteId == 0) {
            // Nothing is drawn until the first update has run.
            if (this.age > 0) {
                final Image frameImage = ImageBank.getImage(7);
                if (frameImage != null) {
                    graphics.drawRegion(frameImage, 0, 38, 20, 18, this.frame3, this.posX3, this.posY3, 3);
                }
            }
        }
        else {
            final Image spriteImage = ImageBank.getImage(5);
            if (spriteImage != null) {
                // Anchor 3 centres each region on the point; both rows overlap, then repeat 2
                // pixels down-right.
                graphics.drawRegion(spriteImage, 0, 0, 32, 32, 0, this.posX3, this.posY3, 3);
                graphics.drawRegion(spriteImage, 0, 32, 32, 32, 0, this.posX3, this.posY3, 3);
                graphics.drawRegion(spriteImage, 0, 0, 32, 32, 0, this.posX3 + 2, this.posY3 + 2, 3);
                graphics.drawRegion(spriteImage, 0, 32, 32, 32, 0, this.posX3 + 2, this.posY3 + 2, 3);
            }
        }
    }
}

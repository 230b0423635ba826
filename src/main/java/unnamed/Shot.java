/*
 * Projectile sprite that chases an ActorSprite by recomputing its heading on every update. It
 * spawns an effect sprite and removes itself from the temporary sprite list once it is within 20
 * of the target, and its draw cycles through three frames.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Shot
extends AnimatedSprite5 {
    private int frame6;
    private ActorSprite target3;
    private int angle;

    public Shot(ActorSprite iCharacter, int n, int n2) {
        this.target3 = iCharacter;
        this.posX = n;
        this.posY = n2;
    }

    public final void update() {
        // step towards the target; on arrival spawn the hit effect and remove the shot
        this.angle = GeometryUtil.atan2Degrees(this.target3.idX - this.posX, (this.target3.idY - this.posY) * -1);
        // The trig value times speed 10 is shifted down 10 bits, so a value of 1024 yields a step
        // of 10.
        int n = GeometryUtil.cosine(GeometryUtil.normalizeAngle(this.angle)) * 10 >> 10;
        // The sign is flipped back because screen y grows downward.
        int n2 = -(GeometryUtil.sine(GeometryUtil.normalizeAngle(this.angle)) * 10) >> 10;
        this.posX += n;
        this.posY += n2;
        if (GeometryUtil.distance(this.posX, this.posY, this.target3.idX, this.target3.idY) <= 20) {
            SpriteList.addSprite(this.target3.idX, this.target3.idY - 0xA, 30);
            SpriteList.tempSprites.removeElement(this);
        }
    }

    public final void draw(Graphics graphics) {
        ImageBank.drawFrame(graphics, 19, 0, (this.frame6 % 3) * 14, 25, 14, this.posX, this.posY, 3);
        ++this.frame6;
    }
}

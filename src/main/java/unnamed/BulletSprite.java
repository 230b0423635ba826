/*
 * Moves a projectile from a start point toward a target each update, together with a second point
 * (the origin fields) that starts 30 units lower and closes on the same target along its own
 * heading. setup must run before update, since it sets the speed, both headings and the target. On
 * arrival both points snap to the target and the sprite leaves GameScreen3.globalObjects. A bullet
 * not fired by the player also joins the shared bullets list until a random countdown ends. A
 * player bullet instead posts its points and adds a sprite. paint draws the sheet image at the
 * origin and a rotated frame at the position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BulletSprite
extends Screen {
    private byte frameIndex = (byte)(3 ^ 5);
    private byte animation;
    private byte speed;
    private byte delay = (byte)(0x38 ^ 0x38);
    private short posX;
    private short posY;
    private short originX;
    private short originY;
    private short targetX;
    private short targetY;
    private short velocityX;
    private short velocityY;
    private boolean fromPlayer;
    private int points;

    public BulletSprite(byte kind) {
    }

    @Override
    public final void setState(int state) {
    }

    @Override
    public final void update() {
        // The heading in degrees stored in velocityX becomes a per-tick step: speed times cosine
        // or sine, shifted right 10 bits. The y step is negated because setup measured the angle
        // with -dy, so screen y grows downward.
        int stepX = this.speed * GeometryUtil.cosine(this.velocityX) >> (0xaa ^ 0xa0);
        int stepY = -(this.speed * GeometryUtil.sine(this.velocityX)) >> (0x47 ^ 0x4d);
        this.posX = (short)(this.posX + stepX);
        this.posY = (short)(this.posY + stepY);
        // The origin point uses its own heading from velocityY, so from its lower start it still
        // converges on the same target.
        int originStepX = this.speed * GeometryUtil.cosine(this.velocityY) >> (0xa7 ^ 0xad);
        int originStepY = -(this.speed * GeometryUtil.sine(this.velocityY)) >> (0x8f ^ 0x85);
        this.originX = (short)(this.originX + originStepX);
        this.originY = (short)(this.originY + originStepY);
        // Arrived at the target: snap to it and stop
        if (this.delay == 0 && GeometryUtil.distance(this.targetX, this.targetY, this.posX, this.posY) <= this.speed << (8 ^ 9)) {
            this.posX = this.originX = this.targetX;
            this.posY = this.originY = this.targetY;
            this.speed = (byte)(0x4d ^ 0x4d);
            if (!this.fromPlayer) {
                // The countdown is randomInt(30) + 20 ticks, decremented below.
                this.delay = (byte)(ImageBank.randomInt(0x3e ^ 0x20) + (0x86 ^ 0x92));
                GameState.sharedState.bullets.addElement(this);
                GameState.sharedState.showEffect(this.posX, (short)(this.posY + (0x46 ^ 0x4c)));
            } else {
                if (this.points != 0) {
                    GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.decryptString("")).append(this.points).toString(), 0xc6 ^ 0xc6, this.posX, this.posY - (0xb8 ^ 0xb7), 0xb2 ^ 0xb3, 0x4b ^ 0xffffffb5);
                }
                SpriteList.addSprite(this.posX, this.posY - (0xbf ^ 0xab), 0xb5 ^ 0xb9);
            }
            GameScreen3.globalObjects.removeElement(this);
        } else if (GeometryUtil.distance(this.targetX, this.targetY, this.posX, this.posY) > (0x5c ^ 0x3b4)) {
            GameScreen3.globalObjects.removeElement(this);
        }
        // When the countdown reaches 0, the bullet leaves the shared bullets list.
        if (this.delay > 0) {
            this.delay = (byte)(this.delay - (0xc8 ^ 0xc9));
            if (this.delay == 0) {
                GameState.sharedState.bullets.removeElement(this);
            }
        }
    }

    @Override
    public final void paint(Graphics graphics) {
        if (ImageBank.getImage(this.frameIndex) != null) {
            // Anchor 17 is HCENTER|TOP. In drawRegion, width comes from frameSizes[0] and height
            // from frameSizes[1]. The source y is frameRows[animation] times that height, and
            // anchor 3 centres the frame on the position.
            graphics.drawImage(ImageBank.spriteSheet, this.originX, this.originY, 0xb6 ^ 0xa7);
            Image image;
            if ((image = ImageBank.getImage(this.frameIndex)) != null) {
                graphics.drawRegion(image, 0x4b ^ 0x4b, FrameTable.frameRows[this.animation] * FrameTable.frameSizes[0x25 ^ 0x24][this.frameIndex], FrameTable.frameSizes[0x25 ^ 0x25][this.frameIndex], FrameTable.frameSizes[0xa7 ^ 0xa6][this.frameIndex], FrameTable.frameTransforms[this.animation], this.posX, this.posY, 0x4c ^ 0x4f);
            }
        }
    }

    @Override
    public final void drawLayer(int x, int y, int toX, int toY, byte type, ActorSprite source, ActorSprite target) {
    }

    public final void setup(int startX, int startY, int points, int endX, int endY, byte speed, boolean fromPlayer) {
        this.points = points;
        this.fromPlayer = fromPlayer;
        this.speed = speed;
        int dx = endX - startX;
        int dy = endY - startY;
        this.posX = this.originX = (short)startX;
        this.posY = (short)startY;
        this.targetX = (short)endX;
        this.targetY = (short)endY;
        // The origin starts 30 below the start point, so its heading in velocityY differs slightly
        // from velocityX.
        this.originY = (short)(startY + (0x65 ^ 0x7b));
        this.animation = (byte)FrameTable.angleToFrame(GeometryUtil.atan2Degrees(dx, -dy));
        this.velocityX = (short)GeometryUtil.atan2Degrees(endX - startX, -(endY - startY));
        this.velocityY = (short)GeometryUtil.atan2Degrees(endX - this.originX, -(endY - this.originY));
    }
}

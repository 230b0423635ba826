/*
 * Moves a projectile toward a target actor and resolves the hit. Each update re-aims at the
 * target's current position using an atan2 angle and fixed-point cosine and sine, then advances by
 * a fixed speed. When the projectile reaches the target, or comes within 10 units of it, it spawns
 * an effect sprite, marks itself finished, sends a signal carrying the target's life and calls the
 * target's onHit. Drawing cycles through a 12-step frame pattern, and every other game frame
 * leaves a trail sprite behind.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A projectile that homes in on a target actor.
 */
public final class BouncingSprite extends AnimatedSprite5 {
    private int deltaX;
    private int deltaY;
    private int frame;
    private int angle;
    private int startX;
    private int startY;
    private int imageId;
    private short speed;
    private short targetHeight;
    private short stepX;
    private short stepY;
    private ActorSprite target;
    private boolean reachedX;
    private boolean reachedY;
    private int distanceX;
    private int distanceY;
    /**
     * Each of frames 0 to 3 is held for three updates, so the animation repeats every 12 updates.
     */
    private byte pattern[] = {
        0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3
    };
    private byte patternIndex;

    public BouncingSprite(int tx, int ty, ActorSprite pActor5) {
        posX = tx;
        posY = ty;
        target = pActor5;
        startX = pActor5.idX;
        startY = pActor5.idY;
        imageId = 17;
        speed = 12;
        startY += 5;
        targetHeight = 1;
    }

    public final void draw(Graphics g) {
        if (ImageBank.getImage(imageId) != null) {
            // The source region is the frame-th vertical slice of the image, with size taken from
            // FrameTable, and anchor 3 centres it on posX and posY.
            g.drawRegion(ImageBank.getImage(imageId), 0, frame * FrameTable.frameData[1][imageId], FrameTable.frameData[0][imageId], FrameTable.frameData[1][imageId], 0, posX, posY, 3);
        }
    }

    public final void update() {
        patternIndex++;
        if (patternIndex > pattern.length - 1) {
            patternIndex = 0;
        }
        frame = pattern[patternIndex];
        if (target != null) {
            startX = target.idX;
            startY = target.idY;
        }
        deltaX = (short) (startX - posX);
        // The aim point is raised by half of targetHeight, and with targetHeight 1 the shift gives
        // 1 >> 1 = 0.
        deltaY = (short) ((startY - (targetHeight >> 1)) - posY);
        angle = GeometryUtil.atan2Degrees(deltaX, deltaY);
        // The shift by 10 treats cosine and sine as fixed-point values scaled by 1024, so a full
        // cosine of 1024 gives a step of 12 * 1024 >> 10 = 12.
        stepX = (short) ((speed * GeometryUtil.cosine(angle)) >> 10);
        stepY = (short) ((speed * GeometryUtil.sine(angle)) >> 10);
        posX += stepX;
        posY += stepY;
        distanceX = GeometryUtil.abs(posX - startX);
        distanceY = GeometryUtil.abs(posY - startY);
        // When the remaining gap on an axis is within one step, the position snaps to the aim
        // point on that axis and the axis is flagged as reached.
        if (distanceX <= stepX) {
            posX = (short) startX;
            reachedX = true;
        }
        if (distanceY < stepY) {
            posY = (short) startY;
            reachedY = true;
        }
        // A hit needs both axes flagged, or a straight-line distance of at most 10, and it places
        // the projectile exactly on the aim point first.
        if ((reachedX && reachedY) || GeometryUtil.distance(posX, posY, startX, startY) <= 10) {
            posX = startX;
            posY = startY;
            SpriteList.addSprite(posX, posY, 48);
            finished = true;
            GameState.sharedState.sendSignal(StringDecoder.text("") + target.life, 0, target.idX, ((target.idY + target.height) - 15), 1, -2);
            target.onHit();
        }
        // The trail appears only while neither coordinate equals the aim point, and only on even
        // values of frameCounter.
        if (posX != startX && posY != startY && GameState.frameCounter % 2 == 0) {
            SpriteList.addTempSprite(posX, posY - 5, 15);
        }
    }
}

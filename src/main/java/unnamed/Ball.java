/*
 * Moves a projectile along a circular arc from a start point to a target cell. The constructor
 * finds the arc's centre by stepping halfway toward the cell and then sideways, and stores the
 * start and end bearings around that centre. Each update() advances the bearing and places the
 * sprite on the circle. Once within one step of the end bearing, it emits a hit signal and effect
 * sprites and leaves SpriteList.tempSprites.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Ball extends AnimatedSprite5 {

    private short angle;
    private short speed = 10;
    private short targetX;
    private short targetY;
    private short radius;
    private short endAngle;
    private short originX;
    private short originY;
    private short cellX;
    private short cellY;
    private short startAngle;
    private short direction;
    private int tag;
    private int[] frames;
    private int prevX;
    private int prevY;

    public Ball(int cx, int cy, int px, int py, int type) {
        frames = new int[3];
        frames[1] = 2;
        frames[2] = 4;
        tag = type;

        // The direction sign sets both which side the sideways offset goes to and which way the
        // bearing steps in update().
        if (cx < px) {
            direction = 1;
        } else {
            direction = -1;
        }

        cellX = (short) cx;
        cellY = (short) cy;
        originX = (short) px;
        posX = originX;
        originY = (short) py;
        posY = originY;
        angle = (short) GeometryUtil.atan2Degrees(cx - px, -(cy - py));
        startAngle = angle;
        int dist = GeometryUtil.distance(cx, cy, px, py);
        // This is the midpoint offset. The shift by 10 undoes the fixed-point scale of the trig
        // values, and dy is negated because screen y grows downward.
        int dx = GeometryUtil.cosine(GeometryUtil.normalizeAngle(angle)) * (dist / 2) >> 10;
        int dy = -(dist / 2 * GeometryUtil.sine(GeometryUtil.normalizeAngle(angle))) >> 10;
        int turnAngle = GeometryUtil.normalizeAngle(angle + 90 * direction);
        int turnDist = dist / 3;
        int dist90 = 0;

        // dist90 is 0 for a vertical shot and 45 for a horizontal one. For example, startAngle 60
        // gives dist90 15, so the sideways bulge is turnDist+30.
        if (startAngle < 180) {
            dist90 = GeometryUtil.abs(startAngle - 90) / 2;
        } else {
            dist90 = GeometryUtil.abs(startAngle - 270) / 2;
        }

        int dx2 = GeometryUtil.cosine(GeometryUtil.normalizeAngle(turnAngle)) * (turnDist + (45 - dist90)) >> 10;
        int dy2 = -((turnDist + (45 - dist90))
                * GeometryUtil.sine(GeometryUtil.normalizeAngle(turnAngle))) >> 10;
        targetX = (short) (px + dx + dx2);
        targetY = (short) (py + dy + dy2);
        // The radius and the start bearing are measured from the arc centre to the start point,
        // and endAngle from the centre to the cell.
        radius = (short) GeometryUtil.distance(targetX, targetY, px, py);
        angle = (short) GeometryUtil.atan2Degrees(px - targetX, -(py - targetY));
        endAngle = (short) GeometryUtil.atan2Degrees(cx - targetX, -(cy - targetY));
    }

    public final void update() {
        angle = (short) GeometryUtil.normalizeAngle(angle + speed * direction);
        int dx = radius * GeometryUtil.cosine(GeometryUtil.normalizeAngle(angle)) >> 10;
        int dy = -(radius * GeometryUtil.sine(GeometryUtil.normalizeAngle(angle))) >> 10;
        prevX = posX;
        prevY = posY;

        if (spriteId != 1) {
            posX = targetX + dx;
        }

        posY = targetY + dy;
        int d = GeometryUtil.distance(prevX, prevY, posX, posY);
        // Long steps slow the arc. A step of 17 gives speed 10-7/2 = 7, and any step over 10
        // yields a speed from 6 to 10.
        if (d > 10) {
            speed = (short) (10 - d % 10 / 2);
        }

        // Keep flying until the arc reaches the target angle.
        if (GeometryUtil.abs(angle - endAngle) >= speed) {
            return;
        }

        // When spriteId is 1 no signal is sent, and posX stays fixed during flight.
        if (spriteId != 1) {
            if (tag != 0) {
                GameState.sharedState.sendSignal(new StringBuffer(StringCodec.decode("")).append(tag).toString(), 0, cellX, cellY - 45, 1, -2);
            } else {
                GameState.sharedState.sendSignal(StringCodec.decode(""), 0, cellX, cellY - 45, 1, -2);
            }
        }

        SpriteList.addSprite(cellX, cellY - 10, 12);
        Object o = null;
        if (spriteId != 1) {
            o = new BallFlash(cellX, cellY, 28, 3, 32, 31, false, false);
            SpriteList.sprites.addElement(o);
        } else {
            o = new BallFlash(cellX, cellY, 28, 3, 32, 31, false, true);
            SpriteList.tempSprites.addElement(o);
            SpriteList.addSprite(cellX, cellY, 48);
        }

        // The effects are queued before the projectile drops itself from tempSprites.
        SpriteList.tempSprites.removeElement(this);

        if (spriteId == 1) {
            SpriteList.sprites.addElement(new Stage(cellX, cellY, null));
        }
    }

    public final void draw(Graphics g) {
        // The arrow slides along the start bearing by the distance covered so far. Anchor 3
        // centres each image on its point.
        int dist = GeometryUtil.distance(originX, originY, posX, posY);
        int dx = GeometryUtil.cosine(GeometryUtil.normalizeAngle(startAngle)) * dist >> 10;
        int dy = -(dist * GeometryUtil.sine(GeometryUtil.normalizeAngle(startAngle))) >> 10;
        g.drawImage(ImageBank.arrow, originX + dx, originY + dy, 3);

        if (spriteId == 1) {
            g.drawImage(ImageBank.whiteOver, posX, posY, 3);
        } else {
            // The three jittered frames start at 0, 2 and 4 and each advances by one per draw,
            // wrapping back to 0 after 4.
            for (int i = 0; i < 3; i++) {
                ImageBank.drawFrame(g, 4, 0, frames[i] * 14, 14, 14, posX + ImageBank.randomInt(10) - 5, posY + ImageBank.randomInt(10) - 10, 3);
                frames[i] += 1;
                if (frames[i] >= 5) {
                    frames[i] = 0;
                }
            }
        }
    }
}

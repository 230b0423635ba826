/*
 * Sprite that starts 50 px right of and 150 px above its origin (first lifted 10 px), flies toward
 * it with a growing step, then plays a landing animation. It moves from SpriteList.tempSprites to
 * SpriteList.sprites on landing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ExplosionSprite extends AnimatedSprite5 {
    private int phase;
    private int originX;
    private int originY;
    private byte frame8;
    private byte amplitude;
    private boolean done;
    private ItemListSprite context;

    public ExplosionSprite(ItemListSprite context, int originX, int originY) {
        this.context = context;
        phase = 0;
        frame8 = (byte) 0;
        amplitude = (byte) 10;
        originY -= 10;
        this.originX = originX;
        this.originY = originY;
        posX = originX + 50;
        posY = originY - 150;
        amplitude = (byte) (5 + Lookup.random(10));
        // Heading in degrees from start to origin; the y difference is negated because screen y
        // grows downward.
        phase = GeometryUtil.atan2Degrees(originX - posX, -(originY - posY));
    }

    public final void update() {
        if (!done) {
            // fixed-point step towards the origin, scaled by 2^10
            int i = amplitude * GeometryUtil.cosine(phase) >> 10;
            int i1 = -(amplitude * GeometryUtil.sine(phase)) >> 10;
            // Step length grows by 2 each update, so the flight accelerates.
            amplitude += 2;
            posX += i;
            posY += i1;
            if (GeometryUtil.distance(posX, posY, originX, originY) <= 20) {
                posY = originY;
                frame8 = (byte) 4;
                done = true;
                SpriteList.sprites.addElement(this);
                SpriteList.tempSprites.removeElement(this);
                return;
            }
        } else {
            frame8 += 1;
            if (frame8 >= 12) {
                SpriteList.sprites.removeElement(this);
            }
        }
    }

    public final void draw(Graphics graphics) {
        // Rows are 15 px tall with three frames per row: flight draws row 0, and landing frames 4
        // to 11 draw rows 1 to 3.
        graphics.drawRegion(context.image, 0, 15 * (frame8 / 3), 13, 15, 0, posX, posY, 3);
    }
}

/*
 * Animates a sprite circling the screen offset on a widening orbit, trailed by fading dots, and
 * resends a stored origin over the network while one is set. Each onDestroy call resends the
 * origin when due, moves the orbit by 15 degrees, picks the sprite's facing frame, adds a trail
 * dot and ages the old ones. paint fills the screen black, draws the trail, then the sprite at the
 * position computed there. start2 resets the orbit, trail and resend timer.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class OrbitEffect extends GameScreen4 {
    private static OrbitEffect instance;

    private int x, y, frame, row, angle, radius, lastUpdate;
    private Vector sprites;
    /**
     * Starts at -1, meaning no origin set, so nothing is sent until setOrigin is called.
     */
    private int originX;
    private int originY;
    private int originZ;

    public OrbitEffect() {
        this.sprites = new Vector();
        this.originX = -1;
    }

    public static OrbitEffect getInstance() {
        if (instance == null) {
            instance = new OrbitEffect();
        }
        return instance;
    }

    public final void setOrigin(final int x, final int y, final int z) {
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    public final void onDestroy() {
        // Resend the origin at most once every 30 seconds while one is set
        if (this.originX > -1 && System.currentTimeMillis() / 1000L - this.lastUpdate > 30L) {
            this.lastUpdate = (int) (System.currentTimeMillis() / 1000L);
            PacketWriter.getInstance().sendTripleShort(this.originX, this.originY, this.originZ);
        }
        this.angle += 15;
        if (this.angle >= 360) {
            this.angle -= 360;
        }
        // Trailing point 15 degrees behind the current angle, wrapped into 0..359; angle 0 gives
        // 345.
        int anotherAngle;
        if ((anotherAngle = this.angle - 15) < 0) {
            anotherAngle += 360;
        }
        // The >> 10 removes a 1024 scale from the sine and cosine values; y is negated because
        // screen y grows downward.
        final int n = this.radius * GeometryUtil.cosine(GeometryUtil.normalizeAngle(this.angle)) >> 10;
        final int n2 = -(this.radius * GeometryUtil.sine(GeometryUtil.normalizeAngle(this.angle))) >> 10;
        final int n3 = this.radius * GeometryUtil.cosine(GeometryUtil.normalizeAngle(anotherAngle)) >> 10;
        final int n4 = -(this.radius * GeometryUtil.sine(GeometryUtil.normalizeAngle(anotherAngle))) >> 10;
        // Radius grows by one per call from 5 to 30, so the orbit widens over 25 calls.
        if (this.radius < 30) {
            ++this.radius;
        }
        this.x = GameState.offsetX + n;
        this.y = GameState.offsetY + n2;
        // Pick the sprite frame facing from the trailing point towards the current one
        final int frameIndex;
        this.frame = FrameTable.labels2[frameIndex = FrameTable.frameIndex(GeometryUtil.atan2(this.x - (GameState.offsetX + n3), -(this.y - (GameState.offsetY + n4))))];
        this.row = FrameTable.originY[frameIndex];
        this.sprites.addElement(new AnimationFrame(this.x, this.y));
        for (int i = 0; i < this.sprites.size(); ++i) {
            final AnimationFrame animationFrame;
            // A trail dot's angle field counts its age; the dot is dropped at 20.
            ++(animationFrame = (AnimationFrame) this.sprites.elementAt(i)).angle;
            if (animationFrame.angle >= 20) {
                this.sprites.removeElement(animationFrame);
            }
        }
    }

    public final void paint(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, GameState.width, GameState.height);
        for (int i = 0; i < this.sprites.size(); ++i) {
            final AnimationFrame animationFrame = (AnimationFrame) this.sprites.elementAt(i);
            if (ImageBank.getImage(8) != null) {
                // age / 2 * 10 selects a 10-pixel row, so ages 0..19 map to rows 0..9; anchor 3
                // centres the image on the point.
                graphics.drawRegion(ImageBank.getImage(8), 0, animationFrame.angle / 2 * 10, 10, 10, 0, animationFrame.x, animationFrame.y, 3);
            }
        }
        if (ImageBank.getImage(3) != null) {
            graphics.drawRegion(ImageBank.getImage(3), 0, this.frame * 24, 24, 24, this.row, this.x, this.y, 3);
        }
    }

    public final void start2() {
        this.angle = 0;
        this.radius = 5;
        this.sprites.removeAllElements();
        this.lastUpdate = (int) (System.currentTimeMillis() / 1000L);
        super.start2();
    }
}

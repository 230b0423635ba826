/*
 * Sprite that flies outward from a fixed point. Each update places it at that point plus a polar
 * step of the current angle and speed, and speed keeps growing. Mode 0 spins the angle and leaves
 * sprite 33 as a trail but paints nothing itself, while other modes animate a two-frame image. It
 * takes itself out of both sprite lists once it leaves the enlarged view area.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite3
extends Screen {
    private int mode;
    private int x;
    private int y;
    private int angle;
    private int speed;
    private int offsetX;
    private int offsetY;
    private int timer;
    private int target;
    private int frame;

    @Override
    public final void drawLayer(int left, int top, int right, int bottom, byte b, ActorSprite anchor, ActorSprite source) {
    }

    @Override
    public final void setState(int state) {
    }

    public Sprite3(int angle, int speed, ActorSprite anchor, ActorSprite source, int mode, int anchorDx, int anchorDy, int startX, int startY, boolean announce) {
        int[] table = new int[6];
        table[1] = 2;
        table[2] = 1;
        table[3] = 3;
        table[4] = 7;
        table[5] = 4;
        this.angle = angle;
        this.speed = speed;
        // The origin is the anchor's position less the given deltas; with no anchor, the explicit
        // start coordinates are used.
        if (anchor != null) {
            this.offsetX = anchor.idX - anchorDx;
            this.offsetY = anchor.idY - anchorDy;
        }
        else {
            this.offsetX = startX;
            this.offsetY = startY;
        }
        this.mode = mode;
        // An announcement needs a source: it spawns sprite 11 ten pixels above the source's bottom
        // edge and sends a signal with the source's label five pixels higher.
        if (announce && source != null) {
            source.applyLayout();
            SpriteList.addSprite(source.idX, source.idY + source.height - 10, 11);
            GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.text("")).append(source.label).toString(), 0, source.idX, source.idY + source.height - 15, 1, -2);
        }
        this.target = angle;
    }

    @Override
    public final void paint(Graphics g) {
        try {
            Image image = null;
            // Mode 0 returns before the image lookup runs, and a null image also skips drawing.
            if (this.mode == 0 || (image = ImageBank.getImage(34)) == null) {
                return;
            }
            // Frame picks a 24x15 row of the image, so frame 1 reads from y 15; anchor 3 is
            // HCENTER plus VCENTER, centring the region on x and y.
            g.drawRegion(image, 0, this.frame * 15, 24, 15, 0, this.x, this.y, 3);
        }
        catch (Exception e) {}
    }

    @Override
    public final void update() {
        // Position is recomputed from the fixed origin each time, not accumulated, so a change of
        // angle swings the sprite around that point.
        this.x = this.offsetX + GeometryUtil.cosine(this.angle) * this.speed / 1024;
        this.y = this.offsetY + GeometryUtil.sine(this.angle) * this.speed / 1024;
        if (this.mode == 0) {
            // Target gains 30 degrees per update while angle moves only 10, so the two rarely
            // match and angle keeps turning: angle 0 and target 0 become target 30 and angle 10.
            this.target += 30;
            if (this.target > 360) {
                this.target -= 360;
            }
            if (this.angle != this.target) {
                this.angle += 10;
                if (this.angle > 360) {
                    this.angle -= 360;
                }
            }
            // Acceleration ramps 0, 2, …, 16 in mode 0 and 0, 8, 16, 24 in other modes, then stays
            // there.
            if (this.timer < 15) {
                this.timer += 2;
            }
            SpriteList.addSprite(this.x, this.y, 33);
        } else {
            if (this.timer < 24) {
                this.timer += 8;
            }
            // The frame flips between 0 and 1 every fourth tick.
            if (GameState.tick % 4 == 0) {
                if (this.frame < 1) {
                    this.frame += 1;
                } else {
                    this.frame = 0;
                }
            }
        }
        // Speed grows by the current acceleration each update, so the distance from the origin
        // increases faster and faster.
        this.speed += this.timer;
        // drop once it is more than half a screen outside the view
        if (this.x < GameScreen3.baseSpeed - GameState.width / 2 || this.x > GameScreen3.baseSpeed + GameState.width + GameState.width / 2 || this.y < GameScreen3.counter2 - GameState.height / 2 || this.y > GameScreen3.counter2 + GameState.height + GameState.height / 2) {
		    // The bounds use GameScreen3.baseSpeed and counter2 as the view's left and top, and
		    // the sprite is removed from whichever lists hold it.
		    if (GameState.sharedState.sprites.contains(this)) {
				GameState.sharedState.sprites.removeElement(this);
			}
			if (GameScreen3.globalObjects.contains(this)) {
				GameScreen3.globalObjects.removeElement(this);
			}
        }
    }
}

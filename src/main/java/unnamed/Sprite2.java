/*
 * Drives an enemy that chases a shared target with a homing mover and leaves a twelve-point trail.
 * The static block loads two images and a table of sprite-sheet regions that every instance
 * shares. update() first runs the mover, retargets it to a random waypoint near the target when
 * needed, then derives the head's stage and the body's frame, shifts the trail and may spawn an
 * effect. paint() relies on those fields, drawing shadows at ground level and the body 50 pixels
 * higher, with the head and trail order chosen by stage.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Sprite2 extends Enemy {

	private static SpriteSheet2 spriteData = new SpriteSheet2();

	private static Image spriteSheet;

	/**
	 * Trail history where index 0 is the newest position and 11 the oldest. A segment is pushed
	 * only on even ticks, so the twelve entries span about 24 ticks.
	 */
	private short[] trailX = new short[12];
	private short[] trailY = new short[12];

	/**
	 * Per-stage tables of eight entries, indexed by stage (or frame for the frame tables), so
	 * those values must stay within 0..7.
	 */
	private byte[] offsetX4;
	private byte[] offsetY4;
	private byte[] shadowOffsetX;
	private byte[] shadowOffsetY;
	private byte[] headSpriteIndex;
	private byte[] headAlpha;
	private byte[] frameIndex;
	private byte[] frameAlpha;

	private MissileSprite mover;
	private ActorSprite target4;
	private ActorSprite follower;

	private static Image shadowImage;

	static {
		try {
			shadowImage = Image.createImage(StringDecoder.decryptString(""));
			spriteSheet = Image.createImage(StringDecoder.decryptString(""));

			// Region table: a count byte followed by five bytes per entry
			InputStream spriteData2InputStream;
			// The count is read as a signed byte, and every table is sized from it. If an
			// IOException occurs, the trace is printed and the remaining images or tables stay
			// unset.
			byte entryCount = (byte) (spriteData2InputStream = StringDecoder.decryptString("")
					.getClass().getResourceAsStream(StringDecoder.decryptString(""))).read();
			spriteData.regionX = new byte[entryCount];
			spriteData.regionY = new byte[entryCount];
			spriteData.regionWidth = new byte[entryCount];
			spriteData.regionHeight = new byte[entryCount];
			spriteData.anchorX = new byte[entryCount];
			for (int i = 0; i < entryCount; i++) {
				spriteData.regionX[i] = (byte) spriteData2InputStream.read();
				spriteData.regionY[i] = (byte) spriteData2InputStream.read();
				spriteData.regionWidth[i] = (byte) spriteData2InputStream.read();
				spriteData.regionHeight[i] = (byte) spriteData2InputStream.read();
				spriteData.anchorX[i] = (byte) spriteData2InputStream.read();
			}
		} catch (IOException ioException) {
			IOException ioException2 = ioException;
			ioException2.printStackTrace();
		}
	}

	/**
	 * Half of the mover's angle index, used to pick the head sprite, its offsets and the draw
	 * order.
	 */
	private int stage;
	private int frame;

	/**
	 * Spawns 80 pixels up and left of the shared target. The whole trail is filled with that
	 * point, so all segments start stacked until the trail fills in.
	 */
	public Sprite2() {
		new FrameInfo();
		this.offsetX4 = new byte[] { 5, 3, -1, -8, -8, 0, 0, 2 };
		this.offsetY4 = new byte[] { -5, -8, -10, -7, -2, 0, 0, -3 };
		this.shadowOffsetX = new byte[] { -12, -6, 0, 10, 10, 7, 0, -8 };
		this.shadowOffsetY = new byte[] { 4, 8, 12, 8, -2, -8, -10, -4 };
		this.headSpriteIndex = new byte[] { 2, 3, 4, 3, 2, 1, 0, 1 };
		this.headAlpha = new byte[] { 0, 0, 0, 2, 2, 2, 0, 0 };
		this.frameIndex = new byte[] { 9, 6, 9, 6, 9, 6, 9, 6 };
		this.frameAlpha = new byte[] { 4, 3, 3, 1, 7, 0, 0, 2 };
		this.target4 = GameState.sharedState.channel;
		this.idX = (short) (this.target4.idX - 80);
		this.idY = (short) (this.target4.idY - 80);
		for (int i = 0; i < this.trailX.length; i++) {
			this.trailX[i] = this.idX;
			this.trailY[i] = this.idY;
		}
		this.follower = new EmptyHandler(this);
		this.mover = new MissileSprite();
		// The shared follower serves as the mover's changing waypoint, while target4 is the target
		// named at launch.
		this.mover.locked = true;
		this.mover.setHeading(20);
		this.mover.launch(7, this.idX, this.idY, 7, this.target4);
	}

	public final void update() {
		preUpdate();
		this.mover.update();
		// When the mover reports alive, the flag and age are reset and the follower is moved to
		// the target's position minus 80 plus random(160). If random covers 0..159, the waypoint
		// lies in a 160-pixel square around the target.
		if (this.mover.alive) {

			// Pick a new random waypoint near the target
			this.mover.alive = false;
			this.mover.age = 0;
			this.follower.idX = (short) (this.target4.idX - 80
					+ Lookup.random(160));
			this.follower.idY = (short) (this.target4.idY - 80
					+ Lookup.random(160));
			this.mover.target = this.follower;
		}
		this.idX = (short) this.mover.posX;
		this.idY = (short) this.mover.posY;
		this.stage = this.mover.angleIndex / 2;

		// Body frame comes from the direction from the oldest segment (11) to segment 9, so the
		// body turns to follow the trail.
		this.frame = FrameTable
				.bandOf(GeometryUtil.atan2Degrees(
						this.trailX[9] - this.trailX[11],
						-(this.trailY[9] - this.trailY[11]))) / 2;
		if (GameState.tick % 2 == 0) {
			// Shift the trail back by one segment
			for (int i = this.trailX.length - 1; i > 0; i--) {
				this.trailX[i] = this.trailX[i - 1];
				this.trailY[i] = this.trailY[i - 1];
			}
			this.trailX[0] = this.idX;
			this.trailY[0] = this.idY;
		}

		// Once every 20 ticks, a shot is fired if segment 2 is farther from the target than the
		// head and both bearings differ by under 50 degrees.
		if (GameState.tick % 20 == 10) {
			int distTrail = GeometryUtil.distance(
					this.target4.idX, this.target4.idY,
					this.trailX[2], this.trailY[2] - 50);
			int distHead = GeometryUtil.distance(
					this.target4.idX, this.target4.idY,
					this.idX + this.offsetX4[this.stage],
					this.idY + this.offsetY4[this.stage] - 50);
			int angleTrail = GeometryUtil.atan2Degrees(
					this.target4.idX - this.trailX[2],
					-(this.target4.idY - (this.trailY[2] - 50)));
			int angleHead = GeometryUtil.atan2Degrees(
					this.target4.idX - (this.idX + this.offsetX4[this.stage]),
					-(this.target4.idY - (this.idY + this.offsetY4[this.stage] - 50)));
			if (distTrail > distHead && GeometryUtil.abs(angleTrail
					- angleHead) < 50) {
				int angle = GeometryUtil
						.atan2Degrees(this.trailX[2] - (this.idX + this.offsetX4[this.stage]),
								-(this.trailY[2] - 50 - (this.idY + this.offsetY4[this.stage] - 50)));
				// The shift by 10 divides by 1024, so a cosine of 1024 gives dx = -10. The point
				// lies 10 pixels from the head, on the side away from segment 2.
				int dx = -10 * GeometryUtil.cosine(angle) >> 10;
				int dy = -(-10 * GeometryUtil.sine(angle)) >> 10;
				GameScreen3.addEffect(4, this, this.target4, this.idX
						+ this.offsetX4[this.stage] + dx, this.idY
						+ this.offsetY4[this.stage] - 50 + dy, 0, (byte) 0, angle);
			}
		}
	}

	public final void paint(Graphics graphics) {
		// Shadows go at ground level: the oldest segment, then segments 0..10, then the head.
		graphics.drawImage(shadowImage, this.trailX[11], this.trailY[11], 3);
		for (int i = 0; i < this.trailX.length - 1; i++) {
			graphics.drawImage(shadowImage, this.trailX[i], this.trailY[i], 3);
		}
		graphics.drawImage(shadowImage, this.idX, this.idY, 3);
		if (this.backEntries != null) {
			for (int i = 0; i < this.backEntries.size(); i++) {
				((Drawable) this.backEntries.elementAt(i)).drawFrame(
						graphics, this.idX, this.idY);
			}
		}
		// Arguments are taken by position: the four region bytes form the source rectangle and the
		// per-frame byte is the MIDP transform (0..7). The body is drawn at the oldest segment
		// plus a shadow offset, raised by 50.
		graphics.drawRegion(spriteSheet, spriteData.regionY[this.frameIndex[this.frame]],
				spriteData.regionWidth[this.frameIndex[this.frame]],
				spriteData.regionHeight[this.frameIndex[this.frame]],
				spriteData.anchorX[this.frameIndex[this.frame]],
				this.frameAlpha[this.frame], this.trailX[11]
				+ this.shadowOffsetX[this.frame], this.trailY[11]
				+ this.shadowOffsetY[this.frame] - 50, 3);
		// For stages 1 to 3 the trail is drawn after the head, so it covers the head. For other
		// stages the head is drawn on top.
		if (this.stage != 1 && this.stage != 2 && this.stage != 3) {
			drawTrail(graphics);
			drawHead(graphics);
		} else {
			drawHead(graphics);
			drawTrail(graphics);
		}
		if (this.frontEntries != null) {
			for (int i = 0; i < this.frontEntries.size(); i++) {
				((Drawable) this.frontEntries.elementAt(i)).drawFrame(
						graphics, this.idX, this.idY);
			}
		}
	}

	private void drawTrail(Graphics graphics) {
		// Segments 0..10 use region entry 5, untransformed, raised 50 pixels.
		for (int i = 0; i < this.trailX.length - 1; i++) {
			graphics.drawRegion(spriteSheet,
					spriteData.regionY[5], spriteData.regionWidth[5],
					spriteData.regionHeight[5], spriteData.anchorX[5],
					0, this.trailX[i], this.trailY[i]
					- 50, 3);
		}
	}

	private void drawHead(Graphics graphics) {
		graphics.drawRegion(spriteSheet, spriteData.regionY[this.headSpriteIndex[this.stage]],
				spriteData.regionWidth[this.headSpriteIndex[this.stage]],
				spriteData.regionHeight[this.headSpriteIndex[this.stage]],
				spriteData.anchorX[this.headSpriteIndex[this.stage]],
				this.headAlpha[this.stage], this.idX + this.offsetX4[this.stage],
				this.idY + this.offsetY4[this.stage] - 50, 3);
	}
}

/*
 * A bobbing enemy: update moves it up and down, then rests it for eight ticks; it may wander only
 * between rests. onSpawn aims a short flip effect at the first target and floats each target's
 * life above it. paint reads bobOffset, frame and angle to draw them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class BounceItem extends Enemy {

	private int codeB	= 0;

	private int sprites	= 1;

	/**
	 * Rest countdown; the bob and wander run only while it is 0.
	 */
	private int	effects2;

	private int	bobOffset;
	private int	angle;
	private int	frame;
	private boolean	atTarget;
	private boolean	flipping;
	// Source row of the sprite for each frameWidth value
	private static byte[] xs;

	static {
		// frameWidth 3 reuses row 2, and paint draws it mirrored (transform 2).
		byte[] rows = new byte[4];
		rows[1] = 1;
		rows[2] = 2;
		rows[3] = 2;
		xs = rows;
	}

	public BounceItem() {
		this.effects2 = 0 ^ 0;
		this.atTarget = (83 ^ 83) != 0;
		this.speedX = 0 ^ 0;
	}

	public final void paint(Graphics graphics) {
		if (!this.baseY) {
			graphics.drawImage(Lookup.shadowImage, this.idX, this.idY, 3);

			if (this.backEntries != null) {
				for (int index = 0; index < this.backEntries.size(); ++index) {
					((AnimatedSprite3) this.backEntries.elementAt(index)).drawFrame(graphics, this.idX, this.idY);
				}
			}

			if (Lookup.entries[this.typeIndex].image != null) {
				graphics.drawRegion(Lookup.entries[this.typeIndex].image, 0,
						xs[this.frameWidth] * 31,
						20,
						31,
						this.frameWidth == 3 ? 2 : 0,
						this.idX + this.posX,
						this.idY - this.bobOffset + this.speedX + this.posY + this.spareH,
						33);

				if (this.flipping) {
					// The effect moves out along angle by 10*(frame/3) pixels (0, 10, 20, then
					// 30); >>10 reads cosine and sine as scaled by 1024, and y is negated because
					// screen y grows downward.
					int offsetX = 10 * (this.frame / 3) * GeometryUtil.cosine(this.angle) >> 10;
					int offsetY = -(10 * (this.frame / 3) * GeometryUtil.sine(this.angle)) >> 10;
					int flipX = this.idX + offsetX;
					int flipY = this.idY + offsetY - 25;

					graphics.drawRegion(Lookup.getImage(33),
							0,
							(11 - this.frame) / 3 * 14,
							14,
							14,
							0,
							flipX, flipY, 3);
				}

				if (this.frontEntries != null) {
					for (int index = 0; index < this.frontEntries.size(); ++index) {
						((AnimatedSprite3) this.frontEntries.elementAt(index)).drawFrame(graphics, this.idX, this.idY);
					}
				}
			}
		}

		super.draw(graphics);
	}

	public final void update() {
		super.update();
		// Bob up and down, then rest for a few ticks once back at the start
		if (this.effects2 == 0) {
			// From rest, codeB runs 0,2,4,6,4,2,0,-2,-4,-6,-4,-2,0, so bobOffset gains a total of
			// 0 and the cycle ends where it began.
			this.bobOffset += this.codeB;
			this.codeB += this.sprites << 1;
			if (GeometryUtil.abs(this.codeB) > 4) {
				this.sprites = -this.sprites;
			}

			// codeB is also 0 halfway, but with sprites -1, so only the return to the start begins
			// the rest.
			if (this.codeB == 0 && this.sprites == 1) {
				this.effects2 = 8;
			}
		}

		// Uses atTarget from the previous update; on its target the rest never runs out.
		if (this.effects2 > 0 && !this.atTarget) {
			this.effects2 -= 58 ^ 59;
		}

		if (this.idX == this.targetX && this.idY == this.targetY) {
			this.atTarget = (83 ^ 82) != 0;
		} else {
			this.atTarget = false;
		}

		if (!this.baseY && this.flipping) {
			this.frame += 118 ^ 119;
			// Twelve ticks per flip: four effect frames, three ticks each.
			if (this.frame >= 12) {
				this.flipping = false;
				this.frame = 0;
			}
		}

	}

	public final void wander() {
		if (!this.isClear()) {
			return;
		}

		if (this.effects2 == 0) {
			super.wander();
		}
	}

	public final void onSpawn(Vector targets, byte type) {
		if (this.flipping) {
			return;
		}

		ActorSprite first = (ActorSprite) targets.elementAt(0);
		this.flipping = true;
		this.frame = 0;
		this.angle = GeometryUtil.atan2Degrees(first.idX - this.idX, -(first.idY - this.idY));
		if (targets.size() > 0) {
			for (int index = 0; index < targets.size(); ++index) {
				ActorSprite target;
				if ((target = (ActorSprite) targets.elementAt(index)) != null) {
					int life = target.life;
					target.applyLayout();
					GameContext.floatingTexts.add(new StringBuffer(StringCodec.decode("")).append(life).toString(), 0,
							target.idX, target.idY + target.spareH - 15, 1, -2);
				}
			}
			return;
		}
	}
}

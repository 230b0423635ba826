/*
 * Simulates and draws falling weather-style particles (streaks or small sprite frames) stored at
 * ten times screen scale in a Vector of Drop objects. The constructor scatters the particles
 * around the camera, update moves each one and hands off-screen ones to recycle, and draw renders
 * the visible ones relative to GameScreen3.baseSpeed and counter2. A static drift strength shared
 * by every instance is advanced by updateTimers and added to each particle's horizontal step. Once
 * the duration passes, recycled particles are removed instead of respawned, and the effect leaves
 * GameScreen3.enemies2 when none remain.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ParticleEffect2 extends SpriteBase2 {
	/**
	 * After construction this is 0 to 3, because constructor types 4 and 5 collapse into 3; it
	 * selects the branch in both draw and update.
	 */
	private byte type;
	private int count;
	private int duration;   // in giây, 0 = vô hạn
	/**
	 * Wall-clock seconds at construction, compared against duration in update.
	 */
	private int startTime;

	private Vector particles = new Vector();

	/**
	 * Set by update; from then on recycle deletes particles instead of respawning them.
	 */
	public boolean expired = false;

	/**
	 * Horizontal drift strength shared by all instances; 5 is its resting value, raised and
	 * decayed by updateTimers.
	 */
	private static int tick = 5;
	private static int cooldown = 0;
	/**
	 * Chosen once when the class loads and multiplied by tick, so the value picked fixes the drift
	 * direction for every effect.
	 */
	private static int gravity = Lookup.randomBetween(1, -1);

	private short imageIndex;
	/**
	 * Types 3, 4 and 5 differ only in imageIndex; type 0 sets no image, and its particles are
	 * drawn as rectangles.
	 */
	public ParticleEffect2(byte type, boolean unused, int count, int duration) {
		this.duration = duration;
		startTime = (int)(System.currentTimeMillis() / 1000L);

		this.type       = type;
		this.count       = count;

		switch (type) {
			case 1:
				this.imageIndex = (short) 801;
				break;
			case 2:
				this.imageIndex = (short) 805;
				break;
			case 3:
				this.imageIndex = (short) 802;
				this.type = 3;
				break;
			case 4:
				this.imageIndex = (short) 803;
				this.type = 3;
				break;
			case 5:
				this.imageIndex = (short) 804;
				this.type = 3;
				break;
		}

		// positions are kept at ten times screen scale
		for (int i = 0; i < this.count; i++) {

			// Spawns within a band twice the screen width and height, starting one screen height
			// above counter2.
			Drop d = null;
			d = new Drop(
				(GameScreen3.baseSpeed - GameState.offsetX + Lookup.get(GameState.width << 1)) * 10,
				(GameScreen3.counter2 - (GameState.height << 1) + Lookup.get(GameState.height << 1)) * 10);

			// The parameter is checked for 2 and the collapsed field for 3, so types 2 to 5 get
			// length Lookup.get(3) and the others Lookup.get(4).
			if ((type == 2) || (this.type == 3)) {
				d.length = Lookup.get(3);

			} else {
				d.length = Lookup.get(4);
			}

			// Always 16 plus a multiple of 4, so a quarter of it divides evenly into the four
			// animation rows used by draw.
			d.frameDuration = 16 + (Lookup.get(3) << 2);
			d.velocityX     = Lookup.randomBetween(-1, 1);
			d.elapsed       = Lookup.get(d.frameDuration);
			d.frame         = (byte) Lookup.get(20);

			particles.addElement(d);
		}
	}

	public final void draw(Graphics g) {
		GameState.paint(g);

		// Shifts world coordinates so that a particle at baseSpeed, counter2 lands at the screen
		// origin.
		g.translate(-GameScreen3.baseSpeed, -GameScreen3.counter2);

		switch (type) {
			case 0: {
				Graphics g2 = g;
				ParticleEffect2 this2 = this;
				g2.setColor(14540253);
				for (int i = 0; i < this2.count; i++) {
					ParticleEffect2 this3 = this2;
					Drop p2 = (Drop) this3.particles.elementAt(i);
					// Culls particles outside the screen width or above its top; positions are
					// divided by 10 back to pixels.
					if (!(p2.posX / 10 > GameScreen3.baseSpeed) || !(p2.posX / 10 < GameScreen3.baseSpeed + GameState.width) || !(p2.posY / 10 > GameScreen3.counter2)) continue;
					Drop p = p2;
					g2.fillRect(p.posX / 10, p.posY / 10, 1, p.length + 2);
				}

			return;
			}
			case 1: {
				Graphics g3 = g;
				ParticleEffect2 this4 = this;
				Image img = null;
				if (FrameLookup.getEntry(this4.imageIndex) != null) {
					img = FrameLookup.getEntry(this4.imageIndex).getImage;
				}
				if (img != null) {
					for (int i = 0; i < this4.count; i++) {
						ParticleEffect2 this5 = this4;
						Drop p2 = (Drop) this5.particles.elementAt(i);
						if (!(p2.posX / 10 > GameScreen3.baseSpeed) || !(p2.posX / 10 < GameScreen3.baseSpeed + GameState.width) || !(p2.posY / 10 > GameScreen3.counter2)) continue;
						Drop p5 = p2;
						// Picks one of four 16x10 rows from elapsed: with frameDuration 24, the
						// quarter is 6, so elapsed 13 gives row 2, source y 20. Anchor 3 centers
						// the region on the particle.
						g3.drawRegion(img, 0, p5.elapsed / (p5.frameDuration / 4) * 10, 16, 10, 0, p5.posX / 10, p5.posY / 10, 3);
					}
				}

			return;
			}
			case 2: {
				Graphics g4 = g;
				ParticleEffect2 this6 = this;
				Image img = null;
				if (FrameLookup.getEntry(this6.imageIndex) != null) {
					img = FrameLookup.getEntry(this6.imageIndex).getImage;
				}
				if (img != null) {
					for (int i = 0; i < this6.count; i++) {
						ParticleEffect2 this7 = this6;
						Drop p2 = (Drop) this7.particles.elementAt(i);
						if (!(p2.posX / 10 > GameScreen3.baseSpeed) || !(p2.posX / 10 < GameScreen3.baseSpeed + GameState.width) || !(p2.posY / 10 > GameScreen3.counter2)) continue;
						Drop p6 = p2;
						if (FrameLookup.getEntry(this7.imageIndex) == null) continue;
						// Row chosen by length: length 0 uses source y 10 and length 2 uses y 0,
						// in 5x5 cells.
						g4.drawRegion(img, 0, (2 - p6.length) * 5, 5, 5, 0, p6.posX / 10, p6.posY / 10, 3);
					}
				}

			return;
			}
			case 3: {
				Graphics g5 = g;
				ParticleEffect2 this8 = this;
				Image img = null;
				if (FrameLookup.getEntry(this8.imageIndex) != null) {
					img = FrameLookup.getEntry(this8.imageIndex).getImage;
				}
				int steps = 0;
				if (img != null) {
					for (int i = 0; i < this8.count; i++) {
						ParticleEffect2 this9 = this8;
						Drop p2 = (Drop) this9.particles.elementAt(i);
						if (!(p2.posX / 10 > GameScreen3.baseSpeed) || !(p2.posX / 10 < GameScreen3.baseSpeed + GameState.width) || !(p2.posY / 10 > GameScreen3.counter2)) continue;
						Drop p7 = p2;
						// Lengths 0 and 1 give fixed rows 3 and 2; longer particles alternate rows
						// 0 and 1 via frame / 10.
						int maxFrame = 2 - p7.length + 1;
						if (maxFrame < 2) {
							maxFrame = p7.frame / 10;
						}
						g5.drawRegion(img, 0, maxFrame * 10, 10, 10, 0, p7.posX / 10, p7.posY / 10, 3);
						// Frame advances per draw call, not per update, and wraps at 20.
						p7.frame += 1;
						if (p7.frame < 20) continue;
						p7.frame = 0;
					}
				}

			return;
			}
			default:

		}
	}

	// periodically changes the strength of the horizontal drift
	public static void updateTimers() {
		// Only on GameState.tick values where tick % 6 == 3 can cond become 0 and trigger a new
		// gust.
		int cond = 1;
		if (GameState.tick % 6 == 3) {
			cond = Lookup.get(15);
		}
		// A gust starts only while tick is at rest (5), raising it and setting how long it holds.
		if (!(cond != 0 || tick != 5)) {
			tick = 5 + Lookup.get(20);
			cooldown = 50 + Lookup.get(100);
		}
		if (cooldown > 0) {
			cooldown -= 1;
		}
		// After the cooldown, tick steps back down to 5, one step every fourth game tick.
		if (!(cooldown != 0 || tick <= 5 || GameState.tick % 4 != 2)) {
			tick -= 1;
		}
	}


	public final void update() {
		// The elapsed time must exceed duration, so a 3-second effect expires in its fourth
		// second; duration 0 never expires.
		if (duration > 0 && System.currentTimeMillis() / 1000L - startTime > duration) {
			expired = true;
		}

		switch (type) {
			case 0: {
				ParticleEffect2 this10 = this;
				for (int i = 0; i < this10.count; i++) {
					Drop p2 = null;
					p2 = (Drop) this10.particles.elementAt(i);
					Drop p = p2;
					// Fall speed grows with length: length 0 moves 24 units (2.4 px) per update,
					// length 3 moves 60.
					p.posY += (p.length + 1) * 15 + (3 - p.length) * 3;
					p.age += 1;
					p.posX += ((3 - p.length + 1) << 1) + tick * gravity;
					// Bottom limit shrinks as length falls: length 3 recycles 50 px above the
					// lower edge plus offsetY, length 0 200 px above.
					if (p.posY / 10 < GameScreen3.counter2 - GameState.offsetX || p.posY / 10 > GameScreen3.counter2 + (GameState.height + GameState.offsetY) - ((4 - p.length) * 50)
					|| p.posX / 10 < GameScreen3.baseSpeed - GameState.offsetX || p.posX / 10 > GameScreen3.baseSpeed + GameState.width + GameState.offsetX) {
						recycle(p);
					}
				}

			return;
			}
			case 1: {
				ParticleEffect2 this11 = this;
				for (int i = 0; i < this11.count; i++) {
					Drop p2 = null;
					p2 = (Drop) this11.particles.elementAt(i);
					Drop p = p2;
					p.posY += 10;
					p.posX += p.velocityX * 10 + tick * gravity;
					p.elapsed += 1;
					// Keeps elapsed in 0 to frameDuration-1 so draw's row stays within 0 to 3.
					if (p.elapsed >= p.frameDuration) {
						p.elapsed = 0;
					}
					if (p.posY / 10 < GameScreen3.counter2 - GameState.offsetX || p.posY / 10 > GameScreen3.counter2 + (GameState.height + GameState.offsetY) - (4 - p.length) * 50
					|| p.posX / 10 < GameScreen3.baseSpeed - GameState.offsetX || p.posX / 10 > GameScreen3.baseSpeed + GameState.width + GameState.offsetX) {
						recycle(p);
					}
				}

			return;
			}
			case 2: {
				ParticleEffect2 this12 = this;
				for (int i = 0; i < this12.count; i++) {
					Drop p2 = null;
					p2 = (Drop) this12.particles.elementAt(i);
					Drop p = p2;
					p.posY += (p.length + 4) * 3;
					p.posX += (p.length + 1 << 1) + tick * gravity;
					if (p.posY / 10 < GameScreen3.counter2 - GameState.offsetX || p.posY / 10 > GameScreen3.counter2 + (GameState.height + GameState.offsetY) - (4 - p.length) * 50
					|| p.posX / 10 < GameScreen3.baseSpeed - GameState.offsetX || p.posX / 10 > GameScreen3.baseSpeed + GameState.width + GameState.offsetX) {
						recycle(p);
					}
				}

			return;
			}
			case 3: {
				ParticleEffect2 this13 = this;
				for (int i = 0; i < this13.count; i++) {
					Drop p2 = null;
					p2 = (Drop) this13.particles.elementAt(i);
					Drop p = p2;
					p.posY += (p.length + 2) * 5;
					p.posX += (p.length + 1 << 1) + tick * gravity;
					if (p.posY / 10 < GameScreen3.counter2 - GameState.offsetX || p.posY / 10 > GameScreen3.counter2 + (GameState.height + GameState.offsetY) - (4 - p.length) * 50
					|| p.posX / 10 < GameScreen3.baseSpeed - GameState.offsetX || p.posX / 10 > GameScreen3.baseSpeed + GameState.width + GameState.offsetX) {
						recycle(p);
					}
				}

			return;
			}

		}
	}

	// drops the particle once expired, otherwise respawns it at a new position
	private void recycle(Drop p) {
		// During expiry, count is kept equal to the Vector size after each removal.
		if (expired) {
			particles.removeElement(p);
			count = particles.size();
			if (particles.size() == 0) {
				// Removing itself from enemies2 ends the effect once its last particle is gone.
				GameScreen3.enemies2.removeElement(this);
			}
		} else {
			// Respawns within a double-size band offset by offsetY and offsetX, keeping the
			// ten-times scale; animation fields keep their values.
			p.posY = (GameScreen3.counter2 - GameState.offsetY + Lookup.get(GameState.height << 1)) * 10;
			p.posX = (GameScreen3.baseSpeed - GameState.offsetX + Lookup.get(GameState.width << 1)) * 10;
			if (type == 2 || type == 3) {
				p.length = Lookup.get(3);
			} else {
				p.length = Lookup.get(4);
			}
		}
	}
}

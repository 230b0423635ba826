/*
 * Moves and draws a 2×2 filled square that hops and then falls. Its vertical motion waits for a
 * delay counter, it drifts sideways by a fixed step each frame, and it marks itself finished once
 * posY reaches limitY. An initial value of -1 gives it a random jump height and drift.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Particle3 extends AnimatedSprite5 {
	private int limitY;
	private int delay2;
	private byte delay7;
	private int speed;
	private int jump;
	private byte[] steps;

	public Particle3(final int posX, final int posY, int delay, int limit, final int initial) {
		super();
		this.jump = 5 ^ 4;
		(this.steps = new byte[0x9f ^ 0x9a])[0xbe ^ 0xbe] = (byte) (0x3b ^ 0xffffffc5);
		this.steps[0x8b ^ 0x8a] = -1;
		this.steps[0x5a ^ 0x59] = (byte) (0x11 ^ 0x10);
		this.steps[0x8f ^ 0x8b] = (byte) (0x9f ^ 0x9d);
		final byte[] unusedSteps = new byte[7 ^ 3];
		unusedSteps[0x60 ^ 0x61] = (byte) (0x5f ^ 0x5e);
		unusedSteps[0x32 ^ 0x30] = (byte) (0xa8 ^ 0xaa);
		unusedSteps[0x49 ^ 0x4a] = (byte) (0xc3 ^ 0xc0);
		final byte[] unusedOffsets = new byte[0x18 ^ 0x1b];
		unusedOffsets[0xc0 ^ 0xc0] = (byte) (0x4d ^ 0x4f);
		unusedOffsets[0x2a ^ 0x2b] = (byte) (0x65 ^ 0x6f);
		unusedOffsets[0x1d ^ 0x1f] = (byte) (0xc5 ^ 0xc3);
		this.posX = posX;
		this.posY = posY;
		this.delay2 = delay;
		this.limitY = limit;
		this.spriteId = -1;
		// For any other initial value, drift stays 0 and jump stays 1.
		if (initial == -1) {
			this.jump = GameContext.randomBetween(0x37 ^ 0x32, 0x94 ^ 0x9b);
			this.delay7 = this.steps[Math.abs(GameContext.random.nextInt() % this.steps.length)];
		}

	}

	@Override
	public final void draw(final Graphics graphics) {
		graphics.setColor(15267833);
		graphics.fillRect(this.posX, this.posY, 0x8e ^ 0x8c,
				0xb4 ^ 0xb6);
	}

	@Override
	public final void update() {
		// The counter stops at -1. From then on, speed is added to posY each frame.
		if (this.delay2 >= 0) {
			--this.delay2;
		}
		if (this.delay2 < 0) {
			this.posY += this.speed;
		}
		this.posX += this.delay7;
		// Speed grows by 1 per frame, up to 10.
		if (this.speed < (0x1a ^ 0x10)) {
			this.speed += 0x15 ^ 0x14;
		}
		// This runs once, on the first update. Trace with jump 1 and delay 0: frame 1 sets speed
		// to -1; frame 2 moves posY by -1; frame 3 moves it by 0; after that the square falls
		// faster and faster.
		if (this.jump != 0) {
			this.posX += this.steps[Math.abs(GameContext.random.nextInt()
					% this.steps.length)];
			this.speed = -this.jump;
			this.jump = 0x83 ^ 0x83;
		}
		if (this.posY >= this.limitY) {
			this.finished = ((0x17 ^ 0x12) != 0);
		}
	}
}

/*
 * Animates a small image that falls and bounces under a simple gravity step until its bounces die
 * out. The constructor picks a random horizontal drift, bounce strength, ground line and start
 * delay; update moves it once per call, and draw paints image 60 centred on the position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Animation extends AnimatedSprite5 {
	private int velocityX;
	private int velocityY;
	private int gravity;
	private int groundY;
	private int delay4;
	private int[] xOffsets = new int[]{-10, 12, 0};
	private int[] yOffsets = new int[]{0, 1};

	public Animation(int spriteRef, int col) {
		this.posX = spriteRef;
		this.posY = col;
		this.velocityX = GameState.randomBetween(-1, 3);
		this.gravity = GameState.randomBetween(5, 10);
		// The ground sits 10 above, 12 below or level with the start; at 10 above, the first
		// moving step already counts as a ground hit.
		this.groundY = col + this.xOffsets[Math.abs(GameState.random.nextInt() % this.xOffsets.length)];
		this.delay4 = this.yOffsets[GeometryUtil.abs(GameState.random.nextInt() % this.yOffsets.length)];
	}

	public final void draw(Graphics g) {
		Image frame = ImageBank.getImage(60);
		if(frame != null) {
			g.drawImage(frame, this.posX, this.posY, 3);
		}
	}

	public final void update() {
		if(this.delay4 >= 0) {
			--this.delay4;
		}

		// A delay of 0 moves on the first call; a delay of 1 waits one call.
		if(this.delay4 < 0) {
			this.posX += this.velocityX;
			this.posY += this.velocityY;
			if(this.velocityY < 10) {
				this.velocityY += 2;
			}

			if(this.posY >= this.groundY) {
				this.velocityY = -this.gravity;
				// Each bounce launches at the current strength, then cuts it to a third: 9 gives
				// bounces of 9 and 3, then finishes at 1.
				this.gravity /= 3;
			}

			if(this.gravity <= 2) {
				this.velocityX = 0;
				this.finished = true;
			}
		}
	}
}

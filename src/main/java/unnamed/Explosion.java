/*
 * Animated effect that, after a countdown of offsetX ticks, rises ten pixels per tick from 30
 * below startY to 60 above it, then bursts and moves along precomputed points to the target. On
 * arrival it adds an impact sprite and sets finished. If the target's score is non-zero and not
 * 2000000, it also sends that score as a signal near the target.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class Explosion extends AnimatedSprite5
{
	private int[] xs;
	private int[] ys;
	private int dx;
	private int dy;
	private int index;
	private int phase;
	private int groundY;
	private int targetX;
	private int targetY;
	private int spriteIndex;
	private byte phaseX;
	private byte phaseY;
	private int offsetX;
	private boolean triggered;
	private short flashTimer;
	private ActorSprite target = null;

	public Explosion(int startX, int startY, int targetX, int targetY, ActorSprite target, int offsetX)
	{
		this.target = target;
		posX = startX;
		posY = startY + 30;
		this.targetX = targetX;
		this.targetY = targetY;
		spriteIndex = 15;
		groundY = startY - 60;
		this.offsetX = offsetX;
		dx = this.targetX - posX;
		dy = this.targetY - groundY;
		// split the path to the target into evenly spaced points
		int count;
		// Example: dx 100 and dy -60 give 160/20 = 8 points; the last stored point stops short of
		// the target, which update snaps to on arrival.
		if ((count = (Math.abs(dx) + Math.abs(dy)) / 20) < 2) {
			count = 2;
		}
		xs = new int[count];
		ys = new int[count];
		for (int k = 0; k < count; k++) {
			xs[k] = posX + k * dx / count;
			ys[k] = groundY + k * dy / count;
		}
		flashTimer = 55;
	}

	public final void draw(Graphics graphics) {
		if (offsetX < 0) {
			Image image;
			if (posY > groundY && (image = ImageBank.getImage(flashTimer)) != null) {
				// phaseY picks the top or bottom half of the flash image; anchor 3 centres it on
				// the position.
				graphics.drawRegion(image, 0, phaseY * image.getHeight() / 2, image.getWidth(), image.getHeight() / 2, 0, posX, posY, 3);
			}
			Image image1;
			if (triggered && (image1 = ImageBank.getImage(spriteIndex)) != null) {
				graphics.drawRegion(image1, 0, phaseX * FrameTable.frameData[1][spriteIndex], FrameTable.frameData[0][spriteIndex], FrameTable.frameData[1][spriteIndex], 0, xs[index], ys[index], 3);
			}
		}
	}

	public final void update() {
		phaseX = (byte) ((phaseX + 1) % 3);
		phaseY = (byte) ((phaseY + 1) % 2);
		if (offsetX >= 0) {
			offsetX--;
		}
		// Nothing moves until offsetX has counted down below zero.
		if (offsetX < 0) {
			if (posY > groundY) {
				posY -= 10;
			}
			// phase counts ticks once the rise ends and stops at 7, so phase 2 adds its sprite
			// only once.
			if (posY <= groundY && phase <= 6) {
				phase++;
			}
			if (phase == 2) {
				SpriteList.addSprite(posX, posY, 54);
			}
			if (phase >= 6 && !triggered) {
				triggered = true;
			}
			if (phase > 6 && index < xs.length) {
				index++;
			}
			if (index >= xs.length) {
				index = xs.length - 1;
				xs[index] = targetX;
				ys[index] = targetY;
				SpriteList.addTempSprite(targetX, targetY, 53);
				finished = true;
				if (target != null && target.score != 0 && target.score != 2000000) {
					GameState.sharedState.sendSignal(new StringBuffer(StringDecoder.decryptString("")).append(target.score).toString(), 0, target.idX, target.idY + target.height - 15, 1, -2);
				}
			}
		}
	}
}

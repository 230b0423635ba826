/*
 * Sprite that draws one 39x24 frame of the current image, centred on its position, and shows it
 * only on even ticks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TileSprite2 extends ParticleSystem {

	public TileSprite2(int x, int y, int frame, int extra1, int extra2, int extra3, boolean extraFlag1,
			boolean extraFlag2) {

		// The extra constructor arguments are dropped, and the parent gets zeros and false.
		super(x, y, frame, 0, 0, 0, false, false);

		this.labels2 = x;
		this.posY = y;
		this.frame = frame;
	}

	public final void draw(Graphics graphics) {

		// Blinks: drawn on even frames only
		if (GameState.tick % 2 == 0) {
			// Source rows start at frame*24, so frame 2 reads y 48 to 72; anchor 3 is
			// HCENTER|VCENTER.
			graphics.drawRegion(ImageBank.currentImage(), 0, this.frame * 24,
					39, 24, 0, this.labels2, this.posY, 3);
		}

	}

}

/*
 * Renders an animated sprite from a vertical strip of frames held in SpriteCache, with an optional
 * overlay image above it. In mode 1, update steps the frame index that draw reads. Other modes
 * fall back to the base update.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class CacheEntry extends BaseSprite {

	public short spriteId;
	public byte frameCount;
	private byte active;

	public CacheEntry() {
		this.labels2 = (byte) 1;
		this.animPhase = (byte) 2;
	}

	public final void draw(Graphics g) {
		CachedImage entry;
		// The cache key is spriteId plus 4200, and drawing happens only when an entry exists and
		// its loaded flag is false. Frames are stacked vertically, each pending wide and
		// savedPhase tall, so frame active starts at y = savedPhase * active. For example, frame 2
		// of 16-pixel frames starts at y 32.
		if ((entry = SpriteCache.getEntry((short) (this.spriteId + 4200))) != null
				&& !entry.loaded) {
			g.drawRegion(SpriteCache.getEntry((short) (this.spriteId + 4200)).getImage, 0,
					savedPhase * this.active, this.pending, this.savedPhase,
					Sprite.TRANS_NONE, this.idX, this.idY, Graphics.BOTTOM | Graphics.HCENTER);
		}

		Image image;
		// The overlay sits 5 pixels above the sprite's top edge and is skipped when the lookup
		// returns Lookup.EMPTY.
		if (!(image = GameScreen3.findImage(this.effects)).equals(Lookup.EMPTY)) {
			g.drawImage(image, this.idX, this.idY - this.savedPhase - 5,
					Graphics.BOTTOM | Graphics.HCENTER);
		}
	}

	public final void drawAt(Graphics g, int SpriteX, int SpriteY) {
		// Clips a 20 by 22 box centred on SpriteX and draws only frame 0, hanging down from a
		// baseline of 32.
		g.setClip(SpriteX - 10, 32 - this.savedPhase, 20, 22);
		CachedImage entry;
		if ((entry = SpriteCache.getEntry((short) (this.spriteId + 4200))) != null
				&& !entry.loaded) {
			g.drawRegion(SpriteCache.getEntry((short) (this.spriteId + 4200)).getImage, 0, 0,
					this.pending, this.savedPhase, Sprite.TRANS_NONE, SpriteX,
					32 - this.savedPhase, Graphics.TOP | Graphics.HCENTER);
		}

	}

	public final void onTouch(short x, short y) {
	}

	public final boolean isSolid() {
		return (true);
	}

	public final void update() {
		if (this.mode != 1) {
			super.update();
		} else {
			// Advances one frame every 4 ticks and wraps to 0 once active reaches frameCount, so a
			// frameCount of 3 cycles 0, 1, 2.
			if (GameState.tick % 4 == 0) {
				++this.active;
			}

			if (this.active >= this.frameCount) {
				this.active = (byte) 0;
			}
		}
	}

	public final int getLayer() {
		return (this.labels2);
	}
}

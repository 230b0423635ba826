/*
 * Sprite behaviour that, after the base update, steps a pending sprite's frameCounter by one per
 * call from 0 to 16, setting animRow and facing from the current frame and spawning floating
 * effects at frame 9.
 */
package unnamed;

import java.util.Vector;

public final class SpriteSyncController extends SpriteBase {
	/**
	 * Targets for the effects spawned at frame 9; when empty, one effect appears at the sprite's
	 * menu position instead.
	 */
	private Vector items = new Vector();

	public final void setItems(Vector vector) {
		this.items = vector;
	}

	public final void update(CharacterSprite sprite) {
		super.update(sprite);
		// A pending value of 0 means no sequence is running, so the counter stays unchanged.
		if (sprite.pending == (0xC4 ^ 0xC4))
			return;
		// Frame 16 ends the sequence: pending, frameCounter and facing reset to 0, but the
		// increment at the end still leaves frameCounter at 1.
		if (sprite.frameCounter == (0x50 ^ 0x40)) {
			sprite.pending = (byte) (0xC4 ^ 0xC4);
			sprite.frameCounter = (short) (5 ^ 5);
			sprite.facing = (short) (0x6C ^ 0x6C);
		} else if (sprite.frameCounter >= (0x74 ^ 0x7A) &&
		           sprite.frameCounter < (0x1B ^ 0xB)) {
			// Frames 14 and 15 use animRow 5 and facing 7.
			sprite.animRow = (byte) (0x6A ^ 0x6F);
			sprite.facing = (short) (0x73 ^ 0x74);
		} else if (sprite.frameCounter == (0x2C ^ 0x21) ||
		           sprite.frameCounter == (0x8A ^ 0x86)) {
			// Frames 12 and 13 use animRow 5 and facing 6; frames 10 and 11 use animRow 4 and
			// facing 5.
			sprite.animRow = (byte) (0x2E ^ 0x2B);
			sprite.facing = (short) (0x1D ^ 0x1B);
		} else if (sprite.frameCounter == (0x3E ^ 0x35) ||
		           sprite.frameCounter == (0x2C ^ 0x26)) {
			sprite.animRow = (byte) (0x18 ^ 0x1C);
			sprite.facing = (short) (0x81 ^ 0x84);
		} else {
			// Frames 0 to 9 use animRow 4 and facing 4.
			sprite.animRow = (byte) (0x78 ^ 0x7C);
			sprite.facing = (short) (0x2F ^ 0x2B);
		}

		// At frame 9, each item yields one effect at its idX/idY, so three items give three
		// effects.
		if (sprite.frameCounter == (0xB5 ^ 0xBC))
			if (this.items.size() > 0) {
				for (int i = 0x47 ^ 0x47; i < this.items.size(); ++i) {
					Actor2 item = (Actor2) this.items.elementAt(i);
					FloatingEffect effect = new FloatingEffect(item.idX, item.idY);
					SpriteList.tempSprites.addElement(effect);
				}

			} else {
				FloatingEffect effect = new FloatingEffect(sprite.menu.idX, sprite.menu.idY);
				SpriteList.tempSprites.addElement(effect);
			}
		sprite.frameCounter += 0x62 ^ 0x63;
	}

	public final void onEnemy(Enemy enemy) {
	}
}

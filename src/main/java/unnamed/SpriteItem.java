package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MovingSprite {
	public final void paint(Graphics g) {
		// The bounce height, as the other ground items (IconItem1, LabelItem, MenuItemView) take it off idY.
		short offsetY = this.velocity;
		if (this.animPhase == 6) {
			GameConfig icon = Lookup.getConfig(this.speed);
			Lookup.drawIcon(g, icon.slot, this.idX, this.idY - offsetY);
		} else {
			// the player's stackable kinds (PlayerSprite.table), whose icons MenuItemView draws from 5500 as well
			TableEntry item = PlayerSprite.table[(byte) this.speed];
			// item sprites start at index 5500 in the sprite cache
			SpriteCache.drawSprite(g, (short) (item.iconIndex + 5500),
					this.idX, this.idY - offsetY);
		}
	}

	public final boolean isActive() {
		return true;
	}

	public final String getLabel() {
		if (this.animPhase == 6) {
			return Lookup.getConfig(this.speed).name;
		}
		return PlayerSprite.table[this.speed].name;
	}
}

package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MovingSprite {
	public final void paint(Graphics g) {
		if (this.animPhase == 6) {
			GameConfig icon = Lookup.getConfig(this.originY);
			Lookup.drawIcon(g, icon.slot, this.idX, this.idY - offsetY);
		} else {
			MonsterData item = Lookup.getTemplate((byte) this.originY);
			// item sprites start at index 5500 in the sprite cache
			SpriteCache.drawSprite(g, (short) (item.iconId + 5500),
					this.idX, this.idY - offsetY);
		}
	}

	public final boolean isActive() {
		return true;
	}

	public final String getLabel() {
		if (this.animPhase == 6) {
			return Lookup.getConfig(this.originY).name;
		}
		return Lookup.getTemplate(this.originY).name;
	}
}

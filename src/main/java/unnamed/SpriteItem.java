package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteItem extends MovingSprite {
	public final void paint(Graphics g) {
		if (this.animPhase == 6) {
			Icon2 icon = Lookup.getIcon(this.originY);
			Lookup.drawIcon(g, icon.iconId, this.idX, this.idY - offsetY);
		} else {
			Item3 item = Lookup.getItem((byte) this.originY);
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
			return Lookup.getIcon(this.originY).name;
		}
		return Lookup.getItem(this.originY).name;
	}
}

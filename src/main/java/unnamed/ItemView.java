/*
 * Menu entry that paints a looked-up sprite for its model's id, then draws a number beside it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemView extends MenuItem {

	private final GameConfig model;

	ItemView(Constants session, String var, Action script, GameConfig model) {
		super(var, script);
		this.model = model;
	}

	public final void paint(Graphics g, int x, int y) {
		FrameLookup.drawSprite(g, (short) (unnamed.Lookup.find(
				this.model.id).spriteIndex + 5500),
				x, y);
		// The number is the looked-up textIndex for ids above 1; any id of 1 or below shows 1.
		BitmapFont.fontList[3].drawString(
				g,
				String.valueOf(this.model.id > 1 ? (int) unnamed.Lookup.find(
						this.model.id).textIndex : 1),
				x + 8,
				y + 1,
				1
		);
	}
}

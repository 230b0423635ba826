/*
 * MenuItem that keeps a sprite id and label text and paints them together; the name and action go
 * to the MenuItem constructor.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// ========================================================
//  MenuItem variant that draws a sprite and a text label
// ========================================================
final class LabeledIconItem extends MenuItem {
	private final int iconId;
	private final String label;

	LabeledIconItem(Constants holder, String name, Action action,
			int iconId, String label) {
		super(name, action);
		this.iconId = iconId;
		this.label = label;
	}

	// ------------------------------------------------
	//  Paint sprite + text label
	// ------------------------------------------------
	public final void paint(Graphics g, int x, int y) {
		// The id is narrowed to short, so values outside the short range wrap.
		SpriteCache.drawSprite(g, (short) iconId, x, y);
		// The XOR constants give font slot 3, a label offset of 8 right and 1 down from the
		// sprite, and last argument 1.
		BitmapFont.fontList[37 ^ 38].drawString(g, label, x + (136 ^ 128), y + (100 ^ 101), 98 ^ 99);
	}
}

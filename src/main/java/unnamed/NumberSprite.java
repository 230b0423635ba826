/*
 * A menu entry that paints the icon stored at its fixed index in PlayerSprite.table and, beside
 * it, the current count that Constants reports for that same index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class NumberSprite extends MenuItem {
	private Constants board;
	private final int index;

	NumberSprite(final Constants mg, final String strCaption,
			final Action upperLevel, final int intIndex) {
		super(strCaption, upperLevel);
		this.board = mg;
		this.index = intIndex;
	}

	@Override
	public final void paint(final Graphics g, final int x, final int y) {
		Lookup.drawIcon(g, PlayerSprite.table[this.index].image,
				x, y, 3);
		// The count is read again on every paint, so the number shown follows changes without
		// rebuilding the entry.
		BitmapFont.fontList[3].drawString(g,
				String.valueOf(Constants.getCount(this.index)),
				x + 8, y + 1, 69 ^ 0x44);
	}
}

/*
 * A menu item that paints its tile, first filling a 16×16 square centred on (x, y) when the tile
 * is hidden.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HighlightSprite extends MenuItem {

	private final Item2 tile;

	HighlightSprite(String label, Action action, Item2 tile) {
		super(label, action);
		this.tile = tile;
	}

	@Override
	public final void paint(Graphics g, int x, int y)
	{
				if (tile.hidden)
				{
					g.setColor(0x7596f0);
					g.fillRect(x - 8, y - 8, 16, 16);
				}

				tile.draw(g, x, y);
			}
}

/*
 * A widget that paints a fixed backdrop image at 98, 95, then draws one region of a sprite chosen
 * by the shared channel mode.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TileDrawer2 extends Widget {
	private final short[][] tiles;
	private final int tileIndex;

	TileDrawer2(ScrollMenu menu, short[][] tiles, int tileIndex) {
		this.tiles = tiles;
		this.tileIndex = tileIndex;
	}

	public final void paint(Graphics graphics) {
		SpriteCache.drawImage(graphics, (short) 800, 98, 95);
		TileSprite sprite = ImageBank.getSprite(2,
				GameState.sharedState.channel.mode);
		// Row tileIndex of tiles supplies the first two arguments to drawRegionAt.
		sprite.drawRegionAt(graphics, tiles[tileIndex][0], tiles[tileIndex][1], 0,
				1);
	}
}

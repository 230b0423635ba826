/*
 * Menu item that paints one sprite, picked from a tile array at a fixed index.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class TileSprite3 extends MenuItem {

    private final short[] tiles;
    private final int frameIndex;

    TileSprite3(GameScreen3 gscreen, String s, Action action, short[] atile, int frame) {
        super(s, action);
        tiles = atile;
        frameIndex = frame;
    }

    public final void paint(Graphics g, int x, int y) {
        // Sprite ids are offset by 1000, so a tile value of 5 draws sprite 1005, and frameIndex
        // must lie inside the array.
        SpriteCache.drawSprite(g, (short) (1000 + tiles[frameIndex]), x, y);
    }
}

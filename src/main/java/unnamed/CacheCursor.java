/*
 * A plain holder: the coordinates are narrowed to short, and the pack argument is not stored.
 */
package unnamed;

// An object placed on the map by the level data (x, y, slot), read by TileMap.loadLevel.
public final class CacheCursor {
    public short idX;
    public short idY;
    public int slot;

    public CacheCursor(int x, int y, int slot, ResourcePack pack) {
        this.idX = (short) x;
        this.idY = (short) y;
        this.slot = slot;
    }
}

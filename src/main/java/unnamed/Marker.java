/*
 * A plain record: the constructor copies its three arguments into public fields that callers may
 * change later.
 */
package unnamed;

// A marked cell of the map, read by TileMap.loadLevel: its 16-bit id and the two values that follow it.
public final class Marker {
    public short id;
    public int a;
    public int b;

    public Marker(short id, int a, int b) {
        this.id = id;
        this.a = a;
        this.b = b;
    }
}

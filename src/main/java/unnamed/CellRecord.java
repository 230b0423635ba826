/*
 * The two constructors fill different fields: the first sets position and type, the second keeps
 * only data. state and flags stay 0 either way.
 */
package unnamed;

public final class CellRecord {
    public short x;
    public short y;
    public byte type;
    public byte state;
    public byte flags;
    public byte[] data;

    public CellRecord(short x, short y, byte type) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public CellRecord(int id, byte[] data) {
        this.data = data;
    }
}

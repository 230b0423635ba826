package unnamed;

public final class Cell {
    public short x;
    public short y;
    public byte type;
    public byte state;
    public byte flags;
    public byte[] data;

    public Cell(short x, short y, byte type) {
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public Cell(int id, byte[] data) {
        this.data = data;
    }
}

/*
 * Mutable x/y point with an offset; the one-argument constructor leaves y and offset at zero.
 */
package unnamed;

public final class PositionData {
    public short x;
    public short y;
    public int offset;

    public PositionData() {
    }

    public PositionData(short x) {
        this.x = x;
    }
}

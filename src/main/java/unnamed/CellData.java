/*
 * Pairs a code (cellX) with a value (cellY), and derives a level, label, visibility and display
 * text for it. Every accessor looks up the code's record in MonsterData.cache, keyed by the code
 * written as a decimal string.
 */
package unnamed;

public final class CellData {

    private short cellX;
    private short cellY;

    public CellData(short s, short s2) {
        this.cellX = s;
        this.cellY = s2;
    }

    public final byte getValue(boolean z) {
        // The code must have a cache entry, because a missing key gives null and reading level
        // from it throws.
        int b = ((RecordEntry) MonsterData.cache.get(new StringBuffer().append((int) this.cellX).toString())).level;
        // Level 1 is reported as 2 only when z is true; other levels pass through unchanged.
        if (b == 1 && z) {
            return 2;
        }
        return (byte) b;
    }

    public final String getLabel(int i) {
        String str = ((RecordEntry) MonsterData.cache.get(new StringBuffer().append((int) this.cellX).toString())).text;
        // codes 43..57 take their label from row i of the grid
        if (this.cellX >= 43 && this.cellX <= 57) {
            // Code 43 reads column 0 of that row and code 57 reads column 14.
            str = GridChecker.grid[i][this.cellX - 43];
        }
        return new StringBuffer().append(str).append(StringDecoder.decryptString("")).toString();
    }

    public final boolean isVisible() {
        byte b = ((RecordEntry) MonsterData.cache.get(new StringBuffer().append((int) this.cellX).toString())).kind;
        // Only kinds 1 and 2 count as visible.
        return b == 1 || b == 2;
    }

    public final String getText() {
        // codes 33 and 34 show the value scaled by 1000
        String stringBuffer = new StringBuffer().append(this.cellX != 33 && this.cellX != 34 ? this.cellY : this.cellY * 1000).toString();
        // Kind 2 overrides the text above and uses the unscaled value: 125 becomes 12, the decoded
        // string, then 5.
        if (((RecordEntry) MonsterData.cache.get(new StringBuffer().append((int) this.cellX).toString())).kind == 2) {
            stringBuffer = new StringBuffer().append(this.cellY / 10).append(StringDecoder.decryptString("")).append(this.cellY % 10).toString();
        }
        return stringBuffer;
    }

    public final short getCode() {
        return this.cellX;
    }

    // PollingWorker's name for getLabel: the cell's label for the item's row, shown before getText as Item2 does.
    public final String getValue(int row) {
        return getLabel(row);
    }
}

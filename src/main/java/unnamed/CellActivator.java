package unnamed;

final class CellActivator implements Gate {

    CellActivator(CacheScheduler cacheScheduler, Item2 itm, int cursor) {
        this.board = cacheScheduler;
        this.item = itm;
        this.index = cursor;
    }

    public final void a() {
        int columns, rows;
        columns = this.index % this.board.columnCount;  //cursor column
        rows = this.index / this.board.columnCount; //cursor row
        CacheScheduler.addLine(this.board, this.item.describe(), columns * 18, rows * 18);
    }

    private CacheScheduler board;
    private final Item2 item;
    private final int index;
}

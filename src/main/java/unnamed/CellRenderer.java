package unnamed;

final class CellRenderer implements Task {

    private CacheScheduler scheduler;
    private final int index;

    CellRenderer(CacheScheduler scheduler, int index) {
        this.scheduler = scheduler;
        this.index = index;
    }

    @Override
    public final void a() {
        if (this.scheduler.cachedItems.elementAt(this.index) instanceof Tile) {
            CacheScheduler.addLine(this.scheduler,
                    ((Tile) this.scheduler.cachedItems.elementAt(this.index)).describeShort(),
                    this.index % this.scheduler.columnCount * this.scheduler.cellHeight,
                    this.index / this.scheduler.columnCount * this.scheduler.cellHeight);
            return;
        }
        this.scheduler.drawItem((QueuedItem) this.scheduler.cachedItems.elementAt(this.index),
                this.index % this.scheduler.columnCount * this.scheduler.cellHeight,
                this.index / this.scheduler.columnCount * this.scheduler.cellHeight);
    }
}

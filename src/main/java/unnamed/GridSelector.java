package unnamed;

import java.util.Vector;

final class GridSelector1 implements Gate {

    GridSelector1(CacheScheduler cacheScheduler) {
        this.board = cacheScheduler;
    }

    public final void a() {
        int idx, columns, rows;
        columns = this.board.cursor2 % this.board.columnCount;   //cursor column
        rows = this.board.cursor2 / this.board.columnCount;  //cursor row
        idx = rows * 3 + columns;
        Item2 itm = null;
        if (this.board.cursor2 % this.board.columnCount < 3) {
            if (idx < this.board.items.size()) {
                if ((itm = (Item2) this.board.items.elementAt(idx)) != null) {
                    CacheScheduler.enqueue(this.board, itm, this.board.active3, (this.board.cursor2 % this.board.columnCount) * this.board.cellHeight, (this.board.cursor2 / this.board.columnCount) * this.board.cellHeight2 - CacheScheduler.cellX);
                    return;
                }
            } else {
                if (idx < this.board.items.size() + CharacterSprite.pageItems.size()) {
                    SkillInfo spi = (SkillInfo) CharacterSprite.pageItems.elementAt(idx - this.board.items.size());
                    this.board.placeSkill(spi.skillId, (this.board.cursor2 % this.board.columnCount) * this.board.cellHeight, (this.board.cursor2 / this.board.columnCount) * this.board.cellHeight2 - CacheScheduler.cellX);
                    return;
                }
            }
        } else {
            Vector list = null;
            if (CacheScheduler.buffer[CacheScheduler.flagIndex] == 22) {
                list = CharacterSprite.itemList;
            } else {
                list = this.board.cachedItems;
            }
            if (idx - 3 < list.size()) {
                if (list.elementAt(idx - 3) instanceof Item2) {
                    itm = (Item2) list.elementAt(idx - 3);
                    CacheScheduler.enqueue(this.board, itm, this.board.active3, (this.board.cursor2 % this.board.columnCount) * this.board.cellHeight, (this.board.cursor2 / this.board.columnCount) * this.board.cellHeight2 - CacheScheduler.cellX);
                    return;
                } else {
                    PositionData pd = (PositionData) list.elementAt(idx - 3);
                    this.board.placeAt(pd, (this.board.cursor2 % this.board.columnCount) * this.board.cellHeight, (this.board.cursor2 / this.board.columnCount) * this.board.cellHeight2 - CacheScheduler.cellX);
                    return;
                }
            }
        }
    }

    private CacheScheduler board;
}

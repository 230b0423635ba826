/*
 * Draws whatever sits under the board's cursor in a grid split into two regions. The three
 * leftmost columns show the board's items, followed by the page's skills. Any column from 3 onward
 * shows either the character's item list or the board's entries, depending on the current flag.
 * Items are drawn as items, skills are placed by their id and entries as positions, each at the
 * cursor cell shifted up by the scroll offset.
 */
package unnamed;

import java.util.Vector;

final class GridSelector1 implements Action {

    GridSelector1(Constants cacheScheduler) {
        this.board = cacheScheduler;
    }

    public final void perform() {
        int idx, columns, rows;
        columns = this.board.cursor2 % this.board.columns;   //cursor column
        rows = this.board.cursor2 / this.board.columns;  //cursor row
        // The index counts three cells per row whatever the board width: cursor 7 on a 5-column
        // board gives column 2, row 1, so idx 5.
        idx = rows * 3 + columns;
        Item2 itm = null;
        if (this.board.cursor2 % this.board.columns < 3) {
            if (idx < this.board.items.size()) {
                if ((itm = (Item2) this.board.items.elementAt(idx)) != null) {
                    Constants.drawItem(this.board, itm, this.board.active3, (this.board.cursor2 % this.board.columns) * this.board.cellWidth, (this.board.cursor2 / this.board.columns) * this.board.cellHeight - Constants.scrollPos);
                    return;
                }
            } else {
                // Indices past the board's items continue into the page skills: with 4 items, idx
                // 5 picks page skill 1.
                if (idx < this.board.items.size() + CharacterSprite.pageItems.size()) {
                    SkillInfo spi = (SkillInfo) CharacterSprite.pageItems.elementAt(idx - this.board.items.size());
                    this.board.placeSkill(spi.skillId, (this.board.cursor2 % this.board.columns) * this.board.cellWidth, (this.board.cursor2 / this.board.columns) * this.board.cellHeight - Constants.scrollPos);
                    return;
                }
            }
        } else {
            Vector list = null;
            // Flag value 22 switches the right region to the character's item list; otherwise the
            // board's entries are used.
            if (Constants.flags[Constants.flagIndex] == 22) {
                list = CharacterSprite.itemList;
            } else {
                list = this.board.entries;
            }
            // The right region starts at column 3, so 3 is taken off the index before looking up
            // the list.
            if (idx - 3 < list.size()) {
                if (list.elementAt(idx - 3) instanceof Item2) {
                    itm = (Item2) list.elementAt(idx - 3);
                    Constants.drawItem(this.board, itm, this.board.active3, (this.board.cursor2 % this.board.columns) * this.board.cellWidth, (this.board.cursor2 / this.board.columns) * this.board.cellHeight - Constants.scrollPos);
                    return;
                } else {
                    // Any element in the list that is not an item is treated as position data.
                    PositionData pd = (PositionData) list.elementAt(idx - 3);
                    this.board.placeAt(pd, (this.board.cursor2 % this.board.columns) * this.board.cellWidth, (this.board.cursor2 / this.board.columns) * this.board.cellHeight - Constants.scrollPos);
                    return;
                }
            }
        }
    }

    private Constants board;
}

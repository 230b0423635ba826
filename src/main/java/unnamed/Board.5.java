package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Board extends GameScreen4 {
    public int offsetY2;
    public int cellSize2;
    private byte cellScale;
    public boolean shown;
    static Item2 focusedItem;
    public Item2 east;
    public Item2 north;
    public Item2 quaternaryItem;
    private boolean[] flags;
    public Item2 bottomRegion;
    public byte state;
    static SkillInfo cacheD = null;
    public boolean[] enabled2;
    private int[] xPositions;
    private int[] yPositions;

    // Draws the grid cells for the current state, then the items placed on them.
    private void paint(final Graphics g) {
        if (this.state == 5) {
            for (int i = 0; i < this.xPositions.length; ++i) {
                // In state 5 only cells 0, 4, 8 and so on get the bordered box. The others draw a
                // frame from image 10 taken cellScale frame-heights down, and are skipped while
                // that image is null.
                if (i % 4 == 0) {
                    // A grey fill inset by one pixel leaves a one-pixel white border. For
                    // cellSize2 20 the grey square is 18x18.
                    g.setColor(16777215);
                    g.fillRect(this.xPositions[i], this.yPositions[i] - 10, this.cellSize2, this.cellSize2);
                    g.setColor(6513507);
                    g.fillRect(this.xPositions[i] + 1, this.yPositions[i] - 9, this.cellSize2 - 2, this.cellSize2 - 2);
                }
                else if (ImageBank.getImage(10) != null) {
                    g.drawRegion(ImageBank.getImage(10), 0, this.cellScale * FrameTable.frames[1][10], FrameTable.frames[0][10], FrameTable.frames[1][10], 0, this.xPositions[i] - 3, this.yPositions[i] - 10, 0);
                }
            }
        }
        else if (this.state == 6) {
            for (int i = 0; i < this.xPositions.length; ++i) {
                g.setColor(16777215);
                g.fillRect(this.xPositions[i], this.yPositions[i] - 10, this.cellSize2, this.cellSize2);
                g.setColor(6513507);
                g.fillRect(this.xPositions[i] + 1, this.yPositions[i] - 9, this.cellSize2 - 2, this.cellSize2 - 2);
            }
        }
        // State 1 draws nothing. States other than 1, 5 and 6 draw only the focused item.
        if (this.state != 1) {
            if (Board.focusedItem != null && this.state != 5 && this.state != 6) {
                Board.focusedItem.draw(g, this.xPositions[0] + 10, this.yPositions[0]);
            }
            // State 6 needs at least seven positions. Cell and flag indexes differ: cell 1 sets
            // flag 0 and cell 5 sets flag 5. Flags are only set here, never cleared.
            if (this.state == 6) {
                if (Board.focusedItem != null) {
                    Board.focusedItem.draw(g, this.xPositions[5] + this.cellSize2 / 2, this.yPositions[5] + 1);
                    this.flags[5] = true;
                }
                if (this.east != null) {
                    this.east.draw(g, this.xPositions[1] + this.cellSize2 / 2, this.yPositions[1] + 1);
                    this.flags[0] = true;
                }
                // When enabled2[1] is true, Board.cacheD must be non-null or this throws.
                if (this.enabled2[1]) {
                    ImageBank.drawIcon(g, ImageBank.skillEntry(Board.cacheD.skillId).slot, this.xPositions[2] + this.cellSize2 / 2, this.yPositions[2]);
                    this.flags[1] = true;
                }
                if (this.north != null) {
                    this.north.draw(g, this.xPositions[3] + this.cellSize2 / 2, this.yPositions[3] + 1);
                    this.flags[2] = true;
                }
                if (this.quaternaryItem != null) {
                    this.quaternaryItem.draw(g, this.xPositions[4] + this.cellSize2 / 2, this.yPositions[4] + 1);
                    this.flags[3] = true;
                }
                if (this.bottomRegion != null) {
                    this.bottomRegion.draw(g, this.xPositions[6] + this.cellSize2 / 2, this.yPositions[6] + 1);
                    this.flags[4] = true;
                }
            }
            if (Board.focusedItem != null && this.state == 5) {
                GameState.prepareClip(g);
                // Clips to the first cell, shifted by offsetY2. The clip stays set after paint
                // returns.
                g.setClip(this.xPositions[0], this.yPositions[0] - this.cellSize2 / 4 + this.offsetY2 - 5, this.cellSize2, this.cellSize2);
                Board.focusedItem.draw(g, this.xPositions[0] + 11, this.yPositions[0] + 1);
            }
        }
    }
}

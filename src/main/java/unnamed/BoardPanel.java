/*
 * perform builds the answer grid from the placed units, hands it to BatchSaver and then clears the
 * board's top layer. paintRows draws from the same grid, so the rows on screen match what is sent.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

// The board-fill puzzle: the tab of type 28 of the tabbed scene (Constants), as the board bots (AutoBoardThread,
// WorkerThread2, AutoPlayTask, ModRunnerThread) read it. The server's message (MessageHandler.BOARD) gives the rows
// (Constants.requirements, RowSpec: need `code` units from the columns level..level+5) and the stacks offered
// (Constants.skills, SkillInfo: skillId = column, cooldown = units). The centre key on a stack places one of its
// units (TickTask); the placed units are Constants.cells. This is the left soft key: the answer grid goes out
// (BatchSaver), grid[r][column - base column of row r] = units placed, and the scene closes.
final class BoardPanel implements Action {
    private final Constants board;

    BoardPanel(Constants board) {
        this.board = board;
    }

    public final void perform() {
        new BatchSaver(this.board, grid(this.board)).perform();
        this.board.topLayer = null;
    }

    // The answer as the bots build it: each placed column in the first row whose range holds it.
    static byte[][] grid(Constants board) {
        // One row per requirement and six columns each, all starting at 0, so a column with
        // nothing placed sends 0.
        byte[][] grid = new byte[board.requirements.size()][6];
        for (int i = 0; board.cells != null && i < board.cells.size(); i++) {
            SkillInfo placed = (SkillInfo) board.cells.elementAt(i);
            for (int r = 0; r < grid.length; r++) {
                int offset = placed.skillId - ((RowSpec) board.requirements.elementAt(r)).level;
                // A unit lands in the first row whose six-column range holds it; e.g. rows at
                // levels 10 and 14 put column 15 at offset 5 of row 0, and the break keeps it out
                // of row 1. A column that no row covers is dropped, and a later unit in the same
                // cell overwrites the count.
                if (offset >= 0 && offset <= 5) {
                    grid[r][offset] = (byte) placed.cooldown;
                    break;
                }
            }
        }
        return grid;
    }

    // The rows at the foot of the panel: per row six cells (its columns) with the units placed, then the need.
    static void paintRows(Graphics g, Constants board) {
        byte[][] grid = grid(board);
        // Rows stack up from the banner: with three rows the first starts 8 + 3*14 = 50 px above
        // it, and each next row is 14 px lower.
        int y = GameState.height - GameScreen4.bannerY - 8 - grid.length * 14;
        for (int r = 0; r < grid.length; r++, y += 14) {
            for (int c = 0; c < 6; c++) {
                g.setColor(0xffffff);
                g.drawRect(8 + c * 18, y, 16, 12);
                if (grid[r][c] > 0) {
                    BitmapFont.fontList[3].drawString(g, String.valueOf(grid[r][c]), 16 + c * 18, y + 2, 2);
                }
            }
            // The needed total is drawn left-aligned just past the six cells, at x = 8 + 108 + 4 =
            // 120.
            BitmapFont.fontList[3].drawString(g, String.valueOf(((RowSpec) board.requirements.elementAt(r)).code),
                    8 + 6 * 18 + 4, y + 2, 0);
        }
    }
}

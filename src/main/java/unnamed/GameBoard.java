/*
 * Shows a scrollable grid of menu items drawn over whatever screen was current when it started,
 * with a keyed cursor and an eased scroll offset. A single shared board comes from getInstance;
 * setLayout sizes the cells, and setBoard must follow it, since setBoard divides by the column
 * count and uses the cell size to find the scroll limit. Each update moves the cursor and sets a
 * scroll target, animateScroll moves the static scroll position toward it, and paint draws only
 * the rows around that position.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class GameBoard extends GameScreen4 {
    /**
     * Lazily created by getInstance and reused afterwards.
     */
    private static GameBoard instance;
    private static int scrollTarget;
    private static int scrollPos;
    private static int scrollVel;
    private static int scrollForce;
    private static int scrollMax;

    private int boardX;
    private int boardY;
    private int offsetX;
    private int offsetY;
    private int boardW;
    private int boardH;
    private int cols;
    private int cellSize;

    public int cursor;
    /**
     * Screen painted beneath the board; captured in start2.
     */
    private GameScreen4 life;
    public Vector bubbles;
    private String statusText;

    public static GameBoard getInstance() {
        if (instance == null) {
            return (instance = new GameBoard());
        }
        return instance;
    }

    @Override
    public final void start2() {
        // Captured before the superclass starts, so the screen that was current is what paint
        // draws underneath.
        this.life = GameState.current;
        super.start2();
    }

    public GameBoard() {
        String label = StringDecoder.decryptString("");
        bottomLayer = new MenuItem(label, new ClearListAction(this));
        midLayer = new MenuItem(StringDecoder.decryptString(""), new CommandListener2(this));
    }

    public final void setLayout(int x, int y, int width, int height, int cols) {
        this.boardX = 20;
        this.boardY = 20;
        this.boardW = width;
        this.boardH = height;
        this.cols = cols;
        // Six pixels of the width are kept as a margin; the leftover from integer division is
        // split evenly, e.g. width 100 and 4 columns give cells of 23 and an offset of 1.
        this.cellSize = (this.boardW - 6) / cols;
        offsetX = (this.boardW - 6) - this.cellSize * cols;
        offsetY = (this.boardW - 6) - this.cellSize * cols;
        this.offsetX /= 2;
        this.offsetY /= 2;
    }

    public final void setBoard(Vector bubbles, String text) {
        this.statusText = text;
        this.bubbles = bubbles;
        int row = 0;
        // A partial last row still takes a full row of height.
        if (this.bubbles.size() % this.cols != 0) {
            row = 0 + 100 - 99;
        }
        // E.g. 10 items in 4 columns give 3 rows; with cells of 20 and height 132 the limit is 60
        // - 100, clamped to 0.
        this.scrollMax = (row + this.bubbles.size() / this.cols) * this.cellSize - (this.boardH - 32);
        if (this.scrollMax < 0) {
            this.scrollMax = 0;
        }
    }

    // Eases scrollPos toward scrollTarget using a fixed-point velocity.
    public final void animateScroll() {
        if (scrollPos != scrollTarget) {
            // The shift binds last, so this is the distance times 4; a distance of 8 adds 32 to
            // the velocity, moves the position by 2 and keeps only the low 4 bits of velocity as a
            // fractional carry.
            scrollForce = scrollTarget - scrollPos << 10 / 5;
            scrollVel += scrollForce;
            scrollPos += scrollVel >> 4;
            scrollVel &= 15;
        }
    }

    @Override
    public final void update() {
        boolean moved = false;

        if (GameContext.isKeyPressed(2)) {
            moved = true;
            // Moving back a row is ignored on the first row.
            if (this.cursor / this.cols > 0) {
                this.cursor -= this.cols;
            }
        } else if (GameContext.isKeyPressed(4)) {
            moved = true;
            --this.cursor;
            if (this.cursor < 0) {
                this.cursor = 0;
            }
        } else if (GameContext.isKeyPressed(6)) {
            moved = true;
            ++this.cursor;
            if (this.cursor >= this.bubbles.size()) {
                this.cursor = this.bubbles.size() - (0 + 144 - 143);
            }
        } else if (GameContext.isKeyPressed(8)) {
            moved = true;
            // Moving forward a row happens only when a cell exists directly below.
            if (this.cursor / this.cols < this.bubbles.size() / this.cols && this.cursor + this.cols < this.bubbles.size()) {
                this.cursor += this.cols;
            }
        }

        if (moved) {
            // Centres the cursor row in the visible area, e.g. row 2 with cells of 20 and height
            // 131 gives 40 - 50, clamped to 0.
            scrollTarget = this.cursor / this.cols * this.cellSize - ((this.boardH - 31) / 2);
            if (scrollTarget < 0) {
                scrollTarget = 0;
            }
            if (scrollTarget > scrollMax) {
                scrollTarget = scrollMax;
            }
        }

        super.update();
    }

    @Override
    public final void paint(Graphics graphics) {
        this.life.paint(graphics);
        GameContext.drawBackground(graphics);

        int centerX = this.boardX + this.boardW / 2;
        int startY = this.boardY;

        Lookup.drawPanel(graphics, this.boardX, this.boardY, this.boardW, this.boardH);

        BitmapFont.italicFont.drawString(graphics, this.statusText, centerX, startY + 2, 0x45 ^ 0x47);

        graphics.translate(this.boardX + (0 + 98 - 95) + this.offsetX, this.boardY + 26 + this.offsetY);
        graphics.setClip(0, 0 + 8 - 8, this.boardW - (this.offsetX * 2), this.boardH - 30 - this.offsetY);

        // Shifting by the negative scroll lets every cell below be drawn at unscrolled grid
        // coordinates.
        startY = -scrollPos;

        graphics.translate(0, startY);

        Lookup.drawHighlight(graphics, this.cursor % this.cols * this.cellSize, this.cursor / this.cols * this.cellSize, this.cellSize, this.cellSize);

        // First item of the top visible row.
        int start = scrollPos / this.cellSize * this.cols;
        if (start <= 0) {
            start = 0 + 9 - 9;
        }

        // Covers the rows that fit plus two more, so partly visible rows at both edges are drawn.
        int end = start + (((this.boardH - 31) / this.cellSize + (0 + 129 - 127)) * this.cols);
        if (end > this.bubbles.size()) {
            end = this.bubbles.size();
        }

        for (int i = start; i < end; i++) {
            MenuItem button = (MenuItem) this.bubbles.elementAt(i);
            if (button != null) {
                graphics.setColor(Lookup.frameColors[0 + 27 - 27]);
                graphics.drawRect(i % this.cols * this.cellSize, i / this.cols * this.cellSize, this.cellSize, this.cellSize);
                // Each item is drawn at the centre of its cell.
                button.paint(graphics, i % this.cols * this.cellSize + (this.cellSize / (0 + 172 - 170)), i / this.cols * this.cellSize + (this.cellSize / (57 + 2 - 57)));
            }
        }

        super.paint(graphics);
    }

    /**
     * Static accessors let the listener objects reach the board's private fields.
     */
    static GameScreen4 getLife(GameBoard board) {
        return board.life;
    }

    static void clearStatus(GameBoard board, String text) {
        board.statusText = null;
    }

    static void clearLife(GameBoard board, GameScreen4 screen) {
        board.life = null;
    }
}

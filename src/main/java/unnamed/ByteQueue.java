/*
 * Singleton screen that draws a 10x10 grid of 16-pixel cells over the shared game state, with the
 * cell at index phase highlighted. load turns each byte it reads into a label in effects, and
 * paint writes those labels into the cells in order. update moves the highlight from direction
 * flags or a pointer tap, and a tap also runs the middle menu item's action. start2 calls onHide,
 * which builds the menu items and centers the grid.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class ByteQueue extends GameScreen4 {

    public Vector effects = new Vector();
    /**
     * Highlighted cell index, 0 to 99; its row is phase / 10 and its column is phase % 10.
     */
    byte phase;

    /**
     * Left edge of the grid in pixels; labels2 is its top edge, and that is never less than 10.
     */
    private int originY;
    private int labels2;
    private static ByteQueue instance;

    public static ByteQueue getInstance() {
        if (instance == null) {
            return instance = new ByteQueue();
        }
        return instance;
    }

    public final void load(ByteStreamBuffer buffer) {
        try {
            // The list is replaced before reading starts, so if a read throws, it keeps only the
            // labels read so far and the exception is swallowed.
            this.effects = new Vector();
            byte count = buffer.getDataIn().readByte();
            for (int i = 0; i < count; ++i) {
                byte kind = buffer.getDataIn().readByte();
                this.effects.addElement(new StringBuffer(String.valueOf(kind < 10
                        ? StringDecoder.decryptString("")
                        : StringDecoder.decryptString(""))).append(kind).toString());
            }
        } catch (Exception e) {
        }
    }

    public final void paint(Graphics graphics) {
        GameState.sharedState.paint(graphics);
        GameState.paint(graphics);
        int x = this.originY;
        int y = this.labels2;
        Lookup.drawPanel(graphics, x - 5, y - 5, 171, 171);
        graphics.setColor(0xFFFFFF);
        // The highlight is drawn before the cell images, so they paint over it; phase 23 fills at
        // x+48, y+32.
        graphics.fillRect(x + ((phase % 10) << 4), y + ((phase / 10) << 4), 16, 16);

        // 10x10 grid of 16px cells
        int i = 0;
        while (i < 100) {
            graphics.drawImage(Lookup.cellImage,
                    x + ((i % 10) << 4), y + ((i / 10) << 4), 0);
            ++i;
        }
        i = 0;
        while (i < this.effects.size()) {
            String s = (String) this.effects.elementAt(i);
            BitmapFont.altFontList[1].drawString(graphics, s, x + 3 + ((i % 10) << 4), y + 2 + ((i / 10) << 4), 0);
            ++i;
        }
        super.paint(graphics);
    }

    public final void onDestroy() {
        GameState.sharedState.onDestroy();
        super.onDestroy();
    }

    public final void update() {
        if (GameContext.flagArray[8]) {
            GameContext.flagArray[8] = false;
            this.phase += 10;
            // Moving down a row past the bottom wraps to 0, not to the same column: 95 becomes
            // 105, then 0.
            if (this.phase > 99) {
                this.phase = 0;
            }
        } else if (GameContext.flagArray[4]) {
            GameContext.flagArray[4] = false;
            this.phase -= 1;
            if (this.phase < 0) {
                this.phase = 99;
            }
        } else if (GameContext.flagArray[6]) {
            GameContext.flagArray[6] = false;
            this.phase += 1;
            if (this.phase > 99) {
                this.phase = 0;
            }
        } else if (GameContext.flagArray[2]) {
            GameContext.flagArray[2] = false;
            this.phase -= 10;
            if (this.phase < 0) {
                this.phase = 99;
            }
        }
        if (GameState.isPointerInRect(originY, labels2, 160, 160) && GameState.pointerReleased) {
            int i = (GameState.pointerX - originY) / 16;
            // The index is row times 10 plus column: a tap 40 px right of and 20 px below the
            // origin gives row 1, column 2, phase 12.
            this.phase = (byte) ((GameState.pointerY - labels2) / 16 * 10 + i);
            if (this.phase <= 0) {
                this.phase = 0;
            }
            if (this.phase > 99) {
                this.phase = 99;
            }
            GameState.pointerReleased = false;
            if (midLayer != null) {
                midLayer.action.perform();
            }
        }
        super.update();
    }

    public final void start2() {
        super.start2();
        onHide();
    }

    public final void onHide() {
        super.onHide();
        midLayer = new MenuItem(StringDecoder.decryptString(""), new ItemSelector(this));
        bottomLayer = new MenuItem(StringDecoder.decryptString(""), new RecordListClearer(this));
        originY = GameContext.width / 2 - 80;
        labels2 = (GameContext.height - 35) / 2 - 80;
        if (labels2 < 10) {
            labels2 = 10;
        }
    }
}

/*
 * Singleton menu screen that shows a grid of square icons, animates them, and lets keys or pointer
 * taps move a blinking highlight between them. load reads the item count and key strings from a
 * stream and builds one MenuItem2 per index. onHide starts every item at the screen centre and
 * gives it a slot in a 5, 7 or 9 layout. Each frame onDestroy moves items halfway to their
 * targets, ends a timed auto-scroll phase by swapping the layers, and slides text placed by
 * selectEntry upward until it disappears.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends GameScreen4 {
    /**
     * Filled by load from the stream or replaced by selectEntry; reset blanks each entry but keeps
     * the array.
     */
    public String[] keys;
    public String[] titles;
    /**
     * X coordinate for the wrapped title lines, copied from the chosen item's x.
     */
    public int firstVisible;
    /**
     * Y of the first title line; paint shows the titles only while this differs from targetOffset.
     */
    public int offset;
    /**
     * Set 20 pixels above the chosen item, so the text rises one pixel per frame for 20 frames.
     */
    public int targetOffset;
    /**
     * MenuItem2 objects whose index equals their position when load built them.
     */
    Vector items;
    /**
     * Default midLayer; reset and the constructor restore it, and the end of auto-scroll replaces
     * it with selectedStyle.
     */
    MenuItem normalStyle;
    private MenuItem selectedStyle;
    private MenuItem pressedStyle;
    MenuItem titleLabel;
    /**
     * While true, items head for the screen centre, key presses leave the cursor alone and the
     * highlight is hidden.
     */
    private boolean autoScroll;
    /**
     * Compared with the current time in whole seconds, not milliseconds.
     */
    long deadline;
    private boolean pending;
    private int cursor;
    /**
     * Pointer taps run the midLayer action only when this is true.
     */
    private boolean ready;
    private static MenuScreen instance;

    /**
     * Created on the first call; later calls return that same object.
     */
    public static MenuScreen getInstance() {
        if (instance == null) {
            return instance = new MenuScreen();
        }
        return instance;
    }

    public MenuScreen() {
        this.items = new Vector();
        // Each MenuItem pairs a label with an action object built around this screen.
        this.titleLabel = new MenuItem(StringDecoder.text(""), new EmptyTask2(this));
        this.normalStyle = new MenuItem(StringDecoder.text(""), new ResetTask6(this));
        this.selectedStyle = new MenuItem(StringDecoder.text(""), new ScreenLauncher2(this));
        this.midLayer = this.normalStyle;
        this.pressedStyle = new MenuItem(StringDecoder.text(""), new ReadyAction(this));
    }

    /**
     * Lays the items out again after the superclass start.
     */
    public final void start2() {
        super.start2();
        this.onHide();
    }

    /**
     * Keeps the titles and keys arrays at their length but replaces every entry, so later indexing
     * into them stays in range.
     */
    public final void reset() {
        this.cursor = 0;
        this.autoScroll = false;
        this.ready = false;
        this.pending = false;
        this.midLayer = this.normalStyle;
        this.bottomLayer = this.titleLabel;
        this.firstVisible = 0;
        this.offset = 0;
        this.targetOffset = 0;
        if (this.titles != null) {
            for (byte i = 0; i < this.titles.length; ++i) {
                this.titles[i] = StringDecoder.text("");
            }
        }
        this.items.removeAllElements();
        if (this.keys != null) {
            for (byte i = 0; i < this.keys.length; ++i) {
                this.keys[i] = StringDecoder.text("");
            }
        }
    }

    /**
     * Only the item whose index matches gets image 1 and the title text; if none matches, only
     * keys changes. Example: an item at (72, 96) gives firstVisible 72, offset 96 and targetOffset
     * 76.
     */
    public final void selectEntry(final byte index, final String s, final String[] keys) {
        this.keys = keys;
        // Wraps the text to lines at most 100 pixels wide.
        final String[] wrapText = BitmapFont.digitFont.wrapText(s, 100);
        for (int i = 0; i < this.items.size(); ++i) {
            final MenuItem2 menuItem2 = (MenuItem2)this.items.elementAt(i);
            if (menuItem2.index == index) {
                menuItem2.imageIndex = 1;
                final int x = menuItem2.x;
                final int y = menuItem2.y;
                this.titles = wrapText;
                this.firstVisible = x;
                this.offset = y;
                this.targetOffset = y - 20;
                break;
            }
        }
    }

    /**
     * Reads a count byte, a key-count byte, then that many UTF strings. Any exception is caught,
     * so a short stream can leave keys partly filled and the old items in place.
     */
    public final void load(final ByteStreamBuffer byteStreamBuffer) {
        try {
            final byte count = byteStreamBuffer.getDataIn().readByte();
            this.keys = new String[byteStreamBuffer.getDataIn().readByte()];
            for (byte b = 0; b < this.keys.length; ++b) {
                this.keys[b] = byteStreamBuffer.getDataIn().readUTF();
            }
            final MenuScreen menuScreen = this;
            menuScreen.items.removeAllElements();
            for (int i = 0; i < count; ++i) {
                final MenuItem2 menuItem2;
                (menuItem2 = new MenuItem2()).index = i;
                menuScreen.items.addElement(menuItem2);
            }
            // Gives the new items their start and target positions.
            this.onHide();
        }
        catch (final Exception ex) {
        }
    }

    /**
     * Seven items use the second layout and nine the third; every other count uses the first,
     * five-slot layout.
     */
    public final void onHide() {
        if (this.items != null && this.items.size() > 0) {
            final int centerX = GameState.width / 2;
            final int centerY = GameState.height / 2;
            int layout = 0;
            // Target positions for layouts of 5, 7 and 9 icons
            final int[][] xPositions = {
                { GameState.width / 2 - GameState.width / 5, GameState.width / 2 + GameState.width / 5, GameState.width / 2, GameState.width / 2 - GameState.width / 5, GameState.width / 2 + GameState.width / 5 },
                { GameState.width / 2 - GameState.width / 5, GameState.width / 2, GameState.width / 2 + GameState.width / 5, GameState.width / 2, GameState.width / 2 - GameState.width / 5, GameState.width / 2, GameState.width / 2 + GameState.width / 5 },
                { GameState.width / 2 - GameState.width / 5, GameState.width / 2, GameState.width / 2 + GameState.width / 5, GameState.width / 2 - GameState.width / 5, GameState.width / 2, GameState.width / 2 + GameState.width / 5, GameState.width / 2 - GameState.width / 5, GameState.width / 2, GameState.width / 2 + GameState.width / 5 } };
            // Rows sit at height/2 and height/2 ± height/5; for a height of 320 that is 96, 160
            // and 224.
            final int[][] yPositions = {
                { GameState.height / 2 - GameState.height / 5, GameState.height / 2 - GameState.height / 5, GameState.height / 2, GameState.height / 2 + GameState.height / 5, GameState.height / 2 + GameState.height / 5 },
                { GameState.height / 2 - GameState.height / 5, GameState.height / 2 - GameState.height / 5, GameState.height / 2 - GameState.height / 5, GameState.height / 2, GameState.height / 2 + GameState.height / 5, GameState.height / 2 + GameState.height / 5, GameState.height / 2 + GameState.height / 5 },
                { GameState.height / 2 - GameState.height / 5, GameState.height / 2 - GameState.height / 5, GameState.height / 2 - GameState.height / 5, GameState.height / 2, GameState.height / 2, GameState.height / 2, GameState.height / 2 + GameState.height / 5, GameState.height / 2 + GameState.height / 5, GameState.height / 2 + GameState.height / 5 } };
            if (this.items.size() == 7) {
                layout = 1;
            }
            if (this.items.size() == 9) {
                layout = 2;
            }
            for (int i = 0; i < this.items.size(); ++i) {
                final MenuItem2 menuItem2;
                (menuItem2 = (MenuItem2)this.items.elementAt(i)).x = centerX;
                menuItem2.y = centerY;
                menuItem2.targetX = xPositions[layout][i];
                menuItem2.targetY = yPositions[layout][i];
                // Stored so toggleMode can send items back to their slot after gathering them at
                // the centre.
                menuItem2.homeX = menuItem2.targetX;
                menuItem2.homeY = menuItem2.targetY;
            }
        }
        super.onHide();
    }

    public final void update() {
        // Flags 4 and 6 move the cursor back or forward and are cleared once handled; the cursor
        // is clamped to the list's ends.
        if (GameState.flagArray[4]) {
            GameState.flagArray[4] = false;
            if (!this.autoScroll && --this.cursor < 0) {
                this.cursor = 0;
            }
        }
        else if (GameState.flagArray[6]) {
            GameState.flagArray[6] = false;
            if (!this.autoScroll && ++this.cursor > this.items.size() - 1) {
                this.cursor = this.items.size() - 1;
            }
        }
        final MenuScreen menuScreen = this;
        // Each item is hit-tested against its 32 by 32 box. The first hit clears pointerReleased,
        // but only a ready screen moves the cursor to that item and runs the midLayer action.
        if (GameState.pointerReleased && menuScreen.items.size() > 0) {
            int i = 0;
            while (i < menuScreen.items.size()) {
                final MenuItem2 menuItem2;
                if ((menuItem2 = (MenuItem2)menuScreen.items.elementAt(i)) != null && GameState.pointerX >= menuItem2.x - 16 && GameState.pointerX <= menuItem2.x + 16 && GameState.pointerY >= menuItem2.y - 16 && GameState.pointerY <= menuItem2.y + 16) {
                    GameState.pointerReleased = false;
                    if (menuScreen.ready) {
                        menuScreen.cursor = menuItem2.index;
                        menuScreen.midLayer.action.perform();
                        break;
                    }
                }
                ++i;
            }
        }
        super.update();
    }

    /**
     * Draws the shared background, a panel and a heading, then each item as an outer 32-pixel
     * square, an inner 28-pixel square and its image centred on (x, y).
     */
    public final void paint(final Graphics graphics) {
        GameState.sharedState.paint(graphics);
        ImageBank.drawPanel(graphics, 10, 20, GameState.width - 20, GameState.height - 60);
        BitmapFont.boldFont.drawString(graphics, StringDecoder.text(""), GameState.offsetX, 25, 2);
        for (int i = 0; i < this.items.size(); ++i) {
            final MenuItem2 menuItem2;
            if ((menuItem2 = (MenuItem2)this.items.elementAt(i)) != null) {
                final Graphics graphics2 = graphics;
                final MenuItem2 item = menuItem2;
                graphics2.setColor(15852810);
                graphics2.fillRect(item.x - 16, item.y - 16, 32, 32);
                graphics2.setColor(34949);
                graphics2.fillRect(item.x - 14, item.y - 14, 28, 28);
                graphics2.drawImage(ImageBank.images[item.imageIndex], item.x, item.y, 3);
                // The highlight shows only on ticks divisible by 4, so it blinks, and it is a
                // 34-pixel outline just outside the item's frame.
                if (GameState.tick % 4 == 0 && this.cursor == i && !this.autoScroll) {
                    graphics.setColor(16777215);
                    graphics.drawRect(menuItem2.x - 17, menuItem2.y - 17, 34, 34);
                }
            }
        }
        // Title lines are 14 pixels apart. offset and targetOffset become unequal only through
        // selectEntry, which also sets titles.
        if (this.offset != this.targetOffset) {
            for (byte b = 0; b < this.titles.length; ++b) {
                BitmapFont.altFontList[0].drawString(graphics, this.titles[b], this.firstVisible, this.offset + b * 14, 2);
            }
        }
        super.paint(graphics);
    }

    /**
     * Per-frame animation step. Each coordinate moves by half the remaining distance, using an
     * arithmetic shift. Example: x from 120 toward 72 goes 120, 96, 84, 78, 75, 73, 72, because -1
     * >> 1 is still -1, while a remaining +1 halves to 0 and snaps.
     */
    public final void onDestroy() {
        for (int n = 0; n < this.items.size(); ++n) {
            final MenuItem2 menuItem2;
            if ((menuItem2 = (MenuItem2)this.items.elementAt(n)) != null) {
                final MenuItem2 item = menuItem2;
                if (menuItem2.x != item.targetX) {
                    if (item.targetX - item.x >> 1 == 0) {
                        item.x = item.targetX;
                    }
                    else {
                        item.x += item.targetX - item.x >> 1;
                    }
                }
                if (item.y != item.targetY) {
                    if (item.targetY - item.y >> 1 == 0) {
                        item.y = item.targetY;
                    }
                    else {
                        item.y += item.targetY - item.y >> 1;
                    }
                }
            }
        }
        // All three conditions are needed. pending is set through setPending, and toggleMode then
        // turns autoScroll off and sends items home. The layer swap and ready let taps run
        // selectedStyle's action.
        if (this.autoScroll && this.deadline - System.currentTimeMillis() / 1000L <= 0L && this.pending) {
            this.pending = false;
            this.toggleMode();
            this.midLayer = this.selectedStyle;
            this.bottomLayer = this.pressedStyle;
            this.ready = true;
        }
        final MenuScreen menuScreen;
        // Once the text reaches its target, the titles are blanked so stale text is not shown
        // again.
        if ((menuScreen = this).offset != menuScreen.targetOffset) {
            menuScreen.offset -= 1;
        }
        else {
            menuScreen.offset = menuScreen.targetOffset;
            if (menuScreen.titles != null) {
                for (byte k = 0; k < menuScreen.titles.length; ++k) {
                    menuScreen.titles[k] = StringDecoder.text("");
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Flips autoScroll and retargets every item, either to the screen centre or back to its home
     * slot; onDestroy then animates the move.
     */
    public final void toggleMode() {
        this.autoScroll = !this.autoScroll;
        for (int i = 0; i < this.items.size(); ++i) {
            final MenuItem2 menuItem2 = (MenuItem2)this.items.elementAt(i);
            if (this.autoScroll) {
                menuItem2.targetX = GameState.width / 2;
                menuItem2.targetY = GameState.height / 2;
            }
            else {
                menuItem2.targetX = menuItem2.homeX;
                menuItem2.targetY = menuItem2.homeY;
            }
        }
    }

    /**
     * Static accessors let other classes in the package change this screen's private state. This
     * one always sets autoScroll to false, whatever b is.
     */
    static void clearAutoScroll(final MenuScreen menuScreen, final boolean b) {
        menuScreen.autoScroll = false;
    }

    static int getCursor(final MenuScreen menuScreen) {
        return menuScreen.cursor;
    }

    static void setPending(final MenuScreen menuScreen, final boolean pending) {
        menuScreen.pending = pending;
    }

    /**
     * Always sets the cursor to 0; the cursor argument is not used.
     */
    static void resetCursor(final MenuScreen menuScreen, final int cursor) {
        menuScreen.cursor = 0;
    }

    /**
     * Always clears ready, so taps stop running actions until the auto-scroll phase ends again.
     */
    static void clearReady(final MenuScreen menuScreen, final boolean ready) {
        menuScreen.ready = false;
    }
}

/*
 * One shared scene object, made on first use by fetchState, shows one tab at a time of the list
 * that shown() picks: the built cells, else the opener's per-tab list, else the items followed by
 * the stacks. Openers such as openBag and openShop empty the previous page, set flags and the tab
 * lists, then call start2. update turns keys and taps into changes of cursor2 or flagIndex. Every
 * change goes through adjustScroll, which keeps the cursor and the scroll in range and rebuilds
 * the centre-key action in updateSelection. Bought entries wait in queue until flush sends them as
 * one request.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

// The tabbed bag / shop / grid scene. One object (fetchState()), opened on a page of the server's tab list:
// flags[] holds the type of each tab (9, 10, 19, 21, 22, 23, 28, 32 ... as the bots and helpers test it),
// flagIndex the tab shown. The cells are laid out in a grid of `columns` columns of cellWidth x cellHeight.
public final class Constants extends GameScreen4 {
    private static Constants instance;

    // The type of each tab, and the tab shown.
    public static byte[] flags = new byte[1];
    /**
     * Static and shared with the code that reads the tab type; it must stay below flags.length,
     * and every opener resets it to 0.
     */
    public static int flagIndex;

    // Sent with the board answer (PacketWriter.sendByteRows and its kin): the board's region and marker.
    public static short SCREEN_REGION;
    public static byte marker;

    // Sizes of GameScreen3.buffer (BufferAllocTask). No caller fixes them further.
    public static final int BUFFER_COUNT = 1;
    public static final int BUFFER_SIZE = 1;

    // The character whose data the scene shows (its effect, its text).
    public static CharacterSprite board;

    // Scrolling of the grid: the largest offset, the offset drawn, the offset aimed at.
    public static int scrollMax;
    public static int scrollPos;
    /**
     * After each adjustScroll, counter holds the same value as scrollPos.
     */
    public static int counter;
    public static boolean arrowVisible;

    // How many entries may be placed; the player's level, category and colour the slots accept.
    public static int limit;
    public static int playerLevel;
    public static int currentCategory;
    public static int currentColorIndex;

    // The grid: cursor, columns, cell size, width of the view, y of the label line, page of the bag.
    public int cursor2;
    /**
     * Starts at 1, so the cursor arithmetic (% and / by columns) cannot divide by zero before the
     * first layout; adjustScroll also never sets it below 1.
     */
    public int columns = 1;
    public int cellWidth = 18;
    public int cellHeight = 18;
    public int width;
    public int originY;
    public int page;
    public int maxPage;
    public int listSize;
    public int actionType;
    // Text scroll of the selected cell's label.
    public int scrollOffset;
    public int state;
    public int defaultState;
    public int count = -1;
    public int anchorY;
    public int pendingPiece;
    public boolean active3;
    public boolean ready;
    public boolean changed;
    public String title = StringDecoder.decryptString("");
    public Vector selection;

    // The cells (MenuItems) of the grid; the page's items; the stacks offered (SkillInfo); the entries placed;
    // the entries of the right-hand part; the rows the placed entries must fill; the entries to send.
    public Vector globalObjects = new Vector();
    public Vector items = new Vector();
    public Vector skills = new Vector();
    public Vector cells = new Vector();
    public Vector entries = new Vector();
    public Vector requirements = new Vector();
    public Vector queue = new Vector();

    // Tab names and the per-tab lists (a Vector of Vectors), set by the opener.
    private String[] names;
    private Vector pageItems;
    // The item slots, and the target chosen among the items (-1: none).
    private Item2[] slotItems = new Item2[5];
    /**
     * -1 means no slot chosen; release sets it back to -1.
     */
    private int slot = -1;
    // The text shown over the grid at a cell.
    private String line;
    private int lineX;
    private int lineY;
    private int viewHeight;

    public static Constants fetchState() {
        if (instance == null) {
            instance = new Constants();
        }
        return instance;
    }

    public Constants() {
        // Every page starts with an ExitTask entry for this scene on the bottom layer.
        this.bottomLayer = new MenuItem(StringDecoder.decryptString(""), new ExitTask(this));
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static int getSlot(Constants c) {
        return c.slot;
    }

    public static void setSlot(Constants c, int index) {
        c.slot = index;
    }

    public static Item2[] getSlots(Constants c) {
        return c.slotItems;
    }

    public static void setTexts(Constants c, String[] texts) {
        c.names = texts;
    }

    public static void setItems(Constants c, Vector lists) {
        c.pageItems = lists;
    }

    // How many of a kind of item the player holds.
    public static int getCount(int kind) {
        // kind indexes PlayerSprite.table directly, so it must be a valid index.
        return PlayerSprite.table[kind].count;
    }

    public static String placeholderText(Constants c, int kind) {
        return PlayerSprite.table[kind].description;
    }

    // Shows a text at a cell's position (x, y inside the grid) until the next key.
    public static void addLine(Constants c, String text, int x, int y) {
        c.line = text;
        c.lineX = x;
        c.lineY = y;
    }

    // Shows an item's label at a cell's position.
    public static void drawItem(Constants c, Item2 item, boolean full, int x, int y) {
        addLine(c, item.buildLabel(full), x, y);
    }

    // Shows the name of the item with this id at a cell's position.
    public static void showItem(Constants c, int itemId, int x, int y) {
        addLine(c, ImageBank.getTemplate(itemId).name, x, y);
    }

    // Shows the name of a skill at a cell's position.
    public final void placeSkill(int skillId, int x, int y) {
        GameConfig config = ImageBank.getConfig(skillId);
        if (config != null) {
            addLine(this, config.name, x, y);
        }
    }

    // A pending entry (x: code, y: skill id) shows its skill.
    public final void placeAt(PositionData entry, int x, int y) {
        this.placeSkill(entry.y, x, y);
    }

    public static boolean isBlocked(Constants c) {
        // c is not read; the result is the shared paused flag that pause and resume write.
        return paused;
    }

    public final void pause() {
        paused = true;
    }

    public final void resume() {
        paused = false;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final void onReady() {
        // Clears ready, so isReady reports false until something sets it again.
        this.ready = false;
    }

    // Before acting on the cursor: the text over the grid goes.
    public final void refresh() {
        this.line = null;
    }

    // Empties the lists of the page.
    public final void reset() {
        // Only the queue, items, entries, cursor and scroll are reset; cells, skills and
        // globalObjects are kept, and clearPages empties those.
        this.queue.removeAllElements();
        this.items.removeAllElements();
        this.entries.removeAllElements();
        this.cursor2 = 0;
        scrollPos = counter = 0;
    }

    public static void flushPending(Constants c) {
        c.reset();
    }

    // Entries placed (slots filled when `slotsOnly`) and the entries placed in all.
    public final int countEntries(boolean slotsOnly) {
        // For the full count a SkillInfo adds its cooldown, which holds its number of units, and
        // any other entry adds one; e.g. a stack entry of 3 units plus one Item2 gives 4.
        int n = 0;
        if (slotsOnly) {
            for (int i = 0; i < this.slotItems.length; i++) {
                if (this.slotItems[i] != null) {
                    n++;
                }
            }
            return n;
        }
        if (this.cells != null) {
            for (int i = 0; i < this.cells.size(); i++) {
                if (this.cells.elementAt(i) instanceof SkillInfo) {
                    n += ((SkillInfo) this.cells.elementAt(i)).cooldown;
                } else {
                    n++;
                }
            }
        }
        return n;
    }

    // Sends what is queued on this page.
    public final void flush() {
        if (this.queue.size() == 0) {
            return;
        }
        // Only the tab type and the first entry choose the request: a type-19 tab sends rows, else
        // an Item2 first means records, else items. A mixed queue goes out under its first entry's
        // kind, which is why attachOutbox splits it.
        if (flags[flagIndex] == 19) {
            PacketWriter.getInstance().sendRowList(this.queue);
        } else if (this.queue.elementAt(0) instanceof Item2) {
            PacketWriter.getInstance().sendRecords(this.queue);
        } else {
            PacketWriter.getInstance().sendItems(this.queue);
        }
    }

    public static void flush(Constants c) {
        c.flush();
    }

    // The shop's left soft key (MenuExitCommand): sends what is queued and empties the queue. The items that
    // BagSlotTask queued go in their request (sendRecords), the units that UnitSpawnTask queued in theirs (sendItems):
    // a unit of an offer's kind is that offer's id, as many times as it was bought, as the bots' orders are.
    public static void attachOutbox(Constants c) {
        // Splits the queue by class so that each request carries one kind: items and orders are
        // flushed separately by swapping the queue and calling flush twice, then a fresh empty
        // queue is left.
        Vector items = new Vector();
        Vector orders = new Vector();
        for (int i = 0; i < c.queue.size(); i++) {
            Object entry = c.queue.elementAt(i);
            if (entry instanceof Item2) {
                items.addElement(entry);
            } else {
                GameConfig order = (GameConfig) entry;
                GameConfig offer = c.offer(order.kind);
                // Only an order not yet filled in (pointCount 0) that has a known offer is
                // completed; e.g. 3 units bought of the offer with id 500 become point 500 and
                // pointCount 3.
                if (order.pointCount == 0 && offer != null) {
                    order.point = offer.index;
                    order.pointCount = order.used;
                }
                orders.addElement(order);
            }
        }
        c.queue = items;
        // flush returns at once on an empty list, so a queue of only items or only orders sends a
        // single request.
        c.flush();
        c.queue = orders;
        c.flush();
        c.queue = new Vector();
    }

    // Sends one item alone.
    public final void apply(Item2 item) {
        // The queue is cleared before and after, so anything queued earlier is discarded and not
        // sent.
        this.queue.removeAllElements();
        this.queue.addElement(item);
        this.flush();
        this.queue.removeAllElements();
    }

    public final void useItem(Item2 item, short code) {
        PacketWriter.getInstance().useItem(item != null ? item.bonus : code);
    }

    public final void useItem(Item2 item, short slotIndex, int value, boolean flag) {
        // The item's bonus is sent when an item is given, else -1 (the other overload sends the
        // code instead); the flag goes out as 1 or 0.
        PacketWriter.getInstance().sendFour(item != null ? item.bonus : -1, slotIndex, value, flag ? 1 : 0);
    }

    // Shows what the item kind at the cursor is.
    public final void useSlot(int kind, boolean forward) {
        // The point is the cursor cell's top-left inside the grid; e.g. cursor 7 with 3 columns of
        // 18 px gives (18, 36).
        addLine(this, placeholderText(this, kind), this.cursor2 % this.columns * this.cellWidth,
                this.cursor2 / this.columns * this.cellHeight);
    }

    public final void request(int id, byte mode) {
        PacketWriter.getInstance().requestItemInfo((short) id, mode);
    }

    // Moves one unit of a stack into the entries placed.
    public static void tick(Constants c, SkillInfo skill) {
        new CacheSweeper2(c, skill).perform();
    }

    // Gives a placed entry back to the stacks.
    public static void removeCell(Constants c, SkillInfo skill) {
        // The units go back onto the stack with the same skill id; if no such stack is left, the
        // entry itself becomes a new stack. E.g. returning 2 units of id 15 to a stack of 4 leaves
        // 6.
        c.cells.removeElement(skill);
        for (int i = 0; i < c.skills.size(); i++) {
            SkillInfo stack = (SkillInfo) c.skills.elementAt(i);
            if (stack.skillId == skill.skillId) {
                stack.cooldown += skill.cooldown;
                return;
            }
        }
        c.skills.addElement(skill);
    }

    public final void clearCells() {
        this.cells.removeAllElements();
    }

    // After a change of the lists: the grid is laid out again.
    public static void finish(Constants c) {
        c.adjustScroll(0);
    }

    public final void layoutCell() {
        this.adjustScroll(0);
    }

    // Lays the grid out: the size of its view, its columns, how many cells, the size of a cell.
    public final void layoutList(int viewWidth, int viewHeight, int columns, int size, int cellWidth, int cellHeight) {
        // When viewWidth is positive, the columns given here are replaced by width / cellWidth
        // inside adjustScroll.
        this.width = viewWidth;
        this.viewHeight = viewHeight;
        this.columns = columns;
        this.listSize = size;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.adjustScroll(0);
    }

    // The list shown grew or shrank by `delta`: the cursor and the scroll stay in range.
    public final void adjustScroll(int delta) {
        int n = this.shown().size();
        if (this.width > 0) {
            // Columns follow the view width and are at least 1; e.g. a 160 px view of 18 px cells
            // gives 8 columns.
            this.columns = Math.max(1, this.width / this.cellWidth);
        }
        // If the list shrank past the cursor, it moves to the last cell; an empty list puts it on
        // 0, where cellAt finds no cell.
        if (this.cursor2 >= n) {
            this.cursor2 = n > 0 ? n - 1 : 0;
        }
        // The height of all rows less the view; e.g. 20 cells in 8 columns are 3 rows or 54 px, so
        // a 40 px view gives 14.
        scrollMax = ((n + this.columns - 1) / this.columns) * this.cellHeight - this.viewHeight;
        if (scrollMax < 0) {
            scrollMax = 0;
        }
        // The cursor row is scrolled into view: a row above the view becomes its top, and a row
        // below it is brought up until its bottom meets the view's bottom. The clamps then keep
        // scrollPos between 0 and scrollMax.
        int top = this.cursor2 / this.columns * this.cellHeight;
        if (top < scrollPos) {
            scrollPos = top;
        } else if (top + this.cellHeight > scrollPos + this.viewHeight) {
            scrollPos = top + this.cellHeight - this.viewHeight;
        }
        if (scrollPos > scrollMax) {
            scrollPos = scrollMax;
        }
        if (scrollPos < 0) {
            scrollPos = 0;
        }
        // counter follows scrollPos, and the centre-key action is rebuilt for the cell now under
        // the cursor.
        counter = scrollPos;
        updateSelection(this);
    }

    // The list of the tab shown: its cells, else its list from the opener, else the items and the stacks.
    private Vector shown() {
        // Built cells win over every other list. The fallback is a new Vector on each call, so
        // adding to it changes neither items nor skills.
        if (this.globalObjects.size() > 0) {
            return this.globalObjects;
        }
        // The opener's list is used only when flagIndex falls inside it and that entry is a
        // Vector.
        if (this.pageItems != null && flagIndex < this.pageItems.size() && this.pageItems.elementAt(flagIndex) instanceof Vector) {
            return (Vector) this.pageItems.elementAt(flagIndex);
        }
        Vector list = new Vector();
        for (int i = 0; i < this.items.size(); i++) {
            list.addElement(this.items.elementAt(i));
        }
        for (int i = 0; i < this.skills.size(); i++) {
            list.addElement(this.skills.elementAt(i));
        }
        return list;
    }

    private Object cellAt(int index) {
        Vector list = this.shown();
        return index >= 0 && index < list.size() ? list.elementAt(index) : null;
    }

    // The fire key acts on the cell under the cursor: a cell's own action, else its description.
    public static void updateSelection(Constants c) {
        // The action depends on the cell's class: a MenuItem is used itself, an Item2 gets
        // CellActivator, and a SkillInfo gets TileDrawer except on a type-28 tab. A PositionData
        // or no cell at all leaves no action.
        Object cell = c.cellAt(c.cursor2);
        if (cell instanceof MenuItem) {
            c.midLayer = (MenuItem) cell;
        } else if (cell instanceof Item2) {
            c.midLayer = new MenuItem(StringDecoder.decryptString(""), new CellActivator(c, (Item2) cell, c.cursor2));
        } else if (cell instanceof SkillInfo && flags[flagIndex] == 28) {
            // On the board-fill puzzle's tab, a stack's unit goes into the rows (BoardPanel).
            c.midLayer = new MenuItem(StringDecoder.decryptString(""), new TickTask(c, false, (SkillInfo) cell));
        } else if (cell instanceof SkillInfo) {
            c.midLayer = new MenuItem(StringDecoder.decryptString(""), new TileDrawer(c, (SkillInfo) cell, c.cursor2));
        } else {
            c.midLayer = null;
        }
    }

    public final void refreshNav() {
        updateSelection(this);
    }

    public static void dispatchSelection(Constants c) {
        // Does nothing when no action is set, e.g. on an empty tab.
        if (c.midLayer != null && c.midLayer.action != null) {
            c.midLayer.action.perform();
        }
    }

    // Shows the text of the cell under the cursor.
    public final void appendCellText() {
        Object cell = this.cellAt(this.cursor2);
        if (cell instanceof Item2) {
            addLine(this, ((Item2) cell).describe(), this.cursor2 % this.columns * this.cellWidth,
                    this.cursor2 / this.columns * this.cellHeight);
        }
    }

    // Builds the cells of the tab from its items: each item a cell that draws it.
    public final void buildCells() {
        this.globalObjects.removeAllElements();
        for (int i = 0; i < this.items.size(); i++) {
            Item2 item = (Item2) this.items.elementAt(i);
            // The index passed to CellActivator is the item's place in items, so cells and items
            // stay aligned only until items changes again.
            this.globalObjects.addElement(new ScreenItem(this, StringDecoder.decryptString(""), new CellActivator(this, item, i), item));
        }
        this.adjustScroll(0);
    }

    public static void buildTasks(Constants c) {
        c.buildCells();
    }

    // The next tab.
    public static void advance(Constants c) {
        // Wraps round: with 3 tabs, tab 2 goes to 0.
        flagIndex = (flagIndex + 1) % flags.length;
        c.cursor2 = 0;
        c.line = null;
        c.adjustScroll(0);
    }

    public static void show(Constants c) {
        c.start2();
    }

    public static void handleCallback(Constants c) {
        GameState.refresh();
    }

    // Shows the text of the character the scene is about.
    public static void saveRecord(Constants c) {
        if (board != null) {
            // Drawn at a fixed point (80, 120) inside the grid, and only when a character is set.
            addLine(c, Item2.joinWith(board.boardText, StringDecoder.decryptString("")), 80, 120);
        }
    }

    public static void release(Constants c) {
        c.slot = -1;
    }

    // Closes the scene and goes back to the world.
    public static void exit(Constants c) {
        new PageEventListener(c).perform();
    }

    public final void close() {
        exit(this);
    }

    @Override
    public final void start2() {
        super.start2();
        // Sized before it is first drawn: a text shown at once (the bag's label) is wrapped to the view.
        this.measure();
        // A page opened so is neither the bag nor the shop until their openers say so.
        this.bagOpen = false;
        this.shopTabs = null;
        if (this.cells == null) {
            this.cells = new Vector();
        }
        this.line = null;
        this.adjustScroll(0);
    }

    // The view's size, once the screen's is known.
    private void measure() {
        if (this.width == 0) {
            this.width = GameState.width - 16;
            // viewHeight leaves room for the banner, the tab row above the grid and an 8 px
            // margin; both are set only while width is still 0.
            this.viewHeight = GameState.height - GameScreen4.bannerY - this.top() - 8;
        }
    }

    // Where the grid starts: centred in the panel, under the tabs.
    private int left() {
        return (GameState.width - this.width) / 2;
    }

    private int top() {
        // A 4 px border, one bold line for the tab names and a 6 px gap.
        return 4 + BitmapFont.boldFont.getLineHeight() + 6;
    }

    @Override
    public final void update() {
        // Input, layout and super.update all run only while this scene is current.
        if (GameState.current != this) {
            return;
        }
        this.measure();
        // Keys are ignored while a task such as the text prompt is active or the menu is open.
        if (GameState.activeTask == null && !GameState.menu.active) {
            int n = this.shown().size();
            int old = this.cursor2;
            int oldPage = flagIndex;
            // One key per frame, tested in order and only within bounds: 4 and 6 move one cell, 2
            // and 8 move one row, 11 and 10 change the tab forwards and back.
            if (GameState.isKeyPressed(4) && this.cursor2 > 0) {
                this.cursor2--;
            } else if (GameState.isKeyPressed(6) && this.cursor2 < n - 1) {
                this.cursor2++;
            } else if (GameState.isKeyPressed(2) && this.cursor2 - this.columns >= 0) {
                this.cursor2 -= this.columns;
            } else if (GameState.isKeyPressed(8) && this.cursor2 + this.columns < n) {
                this.cursor2 += this.columns;
            } else if (GameState.isKeyPressed(11)) {
                advance(this);
            } else if (GameState.isKeyPressed(10)) {
                // Adding flags.length before % keeps the result non-negative: from tab 0 of 3 it
                // gives 2.
                flagIndex = (flagIndex + flags.length - 1) % flags.length;
                this.cursor2 = 0;
            }
            // A tap (the pointer let go) chooses a tab or a cell.
            if (GameState.pointerReleased) {
                // The tap is handled after the keys, so a tap in the same frame overrides a key
                // move.
                this.pointAt(GameState.pointerX, GameState.pointerY, n);
            }
            // Any move clears the shown text and its scroll. A tab change first points the shop at
            // the new tab's offers; then the layout and the bag label follow.
            if (this.cursor2 != old || flagIndex != oldPage) {
                this.line = null;
                this.scrollOffset = 0;
                if (flagIndex != oldPage) {
                    this.showTab();
                }
                this.adjustScroll(0);
                this.showLabel();
            } else if (this.midLayer == null) {
                updateSelection(this);
            }
        }
        super.update();
    }

    // Shows the tab given (BagClearer), as a pointer on the tab row does.
    final void select(int tab) {
        // Only the tab and the cursor are set; scroll and selection are not refreshed here.
        flagIndex = tab;
        this.cursor2 = 0;
    }

    private void pointAt(int px, int py, int n) {
        // The band from y 4 to 2 px above the grid is the tab row, so a tap there never chooses a
        // cell.
        if (py >= 4 && py < this.top() - 2 && this.names != null && this.names.length > 0) {
            // The tab row is split evenly over the screen width less 8; e.g. 3 names on a 176 px
            // screen and a tap at x 60 give 56*3/168 = 1. Only an index below flags.length is
            // taken.
            int tab = (px - 4) * this.names.length / (GameState.width - 8);
            if (tab >= 0 && tab < flags.length) {
                flagIndex = tab;
                this.cursor2 = 0;
            }
            return;
        }
        int gx = px - this.left();
        // gy is the tap's y inside the scrolled grid; e.g. with the grid's top at 20, scroll 18
        // and a tap at y 30 it is 28, the second row of 18 px cells.
        int gy = py - this.top() + scrollPos;
        // Taps left of the grid, right of the last column or above the grid are ignored, and so is
        // a cell index past the end of the list.
        if (gx < 0 || gx >= this.columns * this.cellWidth || py < this.top()) {
            return;
        }
        int index = gy / this.cellHeight * this.columns + gx / this.cellWidth;
        if (index < n) {
            this.cursor2 = index;
        }
    }

    @Override
    public final void paint(Graphics g) {
        if (GameState.current != this) {
            return;
        }
        GameState.resetClip(g);
        // The panel fills the screen less a 4 px border and the banner.
        int w = GameState.width - 8;
        int h = GameState.height - GameScreen4.bannerY - 8;
        ImageBank.drawPanel(g, 4, 4, w, h);
        this.paintTabs(g, 4, w);
        int gx = this.left();
        int gy = this.top();
        // After the first translate and the clip, cell coordinates are grid-relative; the
        // -scrollPos translate then scrolls them.
        g.translate(gx, gy);
        g.setClip(0, 0, this.width, this.viewHeight);
        g.translate(0, -scrollPos);
        Vector list = this.shown();
        for (int i = 0; i < list.size(); i++) {
            int cx = i % this.columns * this.cellWidth;
            int cy = i / this.columns * this.cellHeight;
            // Skips rows wholly outside the view; a row that straddles an edge is drawn and cut by
            // the clip.
            if (cy + this.cellHeight < scrollPos || cy > scrollPos + this.viewHeight) {
                continue;
            }
            if (i == this.cursor2) {
                ImageBank.drawHighlight(g, cx, cy, this.cellWidth, this.cellHeight);
            }
            this.paintCell(g, list.elementAt(i), cx + this.cellWidth / 2, cy + this.cellHeight / 2);
        }
        if (this.line != null) {
            this.paintLine(g);
        }
        GameState.resetClip(g);
        // The board rows are drawn only on a type-28 tab, after the grid and the text over it.
        if (flags[flagIndex] == 28) {
            BoardPanel.paintRows(g, this);
        }
        super.paint(g);
    }

    private void paintTabs(Graphics g, int x0, int w) {
        if (this.names == null || this.names.length == 0) {
            if (this.title != null) {
                BitmapFont.boldFont.drawString(g, this.title, x0 + w / 2, 6, 2);
            }
            return;
        }
        // Each tab gets an equal share, and integer division leaves any remainder at the right.
        int tabWidth = w / this.names.length;
        for (int i = 0; i < this.names.length; i++) {
            if (i == flagIndex) {
                ImageBank.drawHighlight(g, x0 + i * tabWidth, 4, tabWidth, BitmapFont.boldFont.getLineHeight() + 4);
            }
            if (this.names[i] != null) {
                BitmapFont.boldFont.drawString(g, this.names[i], x0 + i * tabWidth + tabWidth / 2, 6, 2);
            }
        }
    }

    private void paintCell(Graphics g, Object cell, int x, int y) {
        if (cell instanceof MenuItem) {
            ((MenuItem) cell).paint(g, x, y);
        } else if (cell instanceof Item2) {
            ((Item2) cell).draw(g, x, y);
        } else if (cell instanceof SkillInfo) {
            SkillInfo skill = (SkillInfo) cell;
            ImageBank.drawIcon(g, skill.skillId, x, y);
            // The unit count is drawn just right of the icon.
            BitmapFont.fontList[3].drawString(g, String.valueOf(skill.cooldown), x + 8, y + 1, 1);
        } else if (cell instanceof PositionData) {
            ImageBank.drawIcon(g, ((PositionData) cell).y, x, y);
        }
    }

    // The text over the grid, under its cell, kept inside the view.
    private void paintLine(Graphics g) {
        // Wrapped to the view width less 8, and drawn with 4 px of padding on the left.
        String[] rows = BitmapFont.boldFont.wrapText(this.line, this.width - 8);
        int lh = BitmapFont.boldFont.getLineHeight();
        int bw = this.width;
        int bh = rows.length * lh + 6;
        // The box goes under its cell; if it would pass the view's bottom it moves above the cell,
        // and it never rises above the view's top. E.g. view 100, scroll 0, a cell at 80 of height
        // 18 and two 10 px lines: below, it would end at 124, so it is put at 54.
        int by = this.lineY + this.cellHeight;
        if (by + bh > scrollPos + this.viewHeight) {
            by = this.lineY - bh;
        }
        if (by < scrollPos) {
            by = scrollPos;
        }
        ImageBank.drawPanel(g, 0, by, bw, bh);
        for (int i = 0; i < rows.length; i++) {
            BitmapFont.boldFont.drawString(g, rows[i], 4, by + 3 + i * lh, 0);
        }
    }

    // LevelLoadAction: the page's input step (0: none), and the cells built again after an amount changed.
    public int inputState;

    public final void rebuild() {
        buildCells();
    }

    // The bag and the shop.
    // The bag is the tab of type 0 (HudItemSprite counts its pages of 42 on that type): the world's right soft key
    // opens it (BagOpenAction), and the server's BAG message shows it again while it is open.
    private boolean bagOpen;
    // The shop's tabs: per tab, the offers it lists (GameConfig for a tab of type 10, the page the bots buy on by
    // amount; Item2 for the others); and all its GameConfig offers, whose kind is their place among them.
    private Vector shopTabs;
    private final Vector offers = new Vector();

    // Empties what an earlier page left.
    private void clearPages() {
        // reset keeps cells, skills and globalObjects, so they are emptied separately below.
        this.reset();
        this.globalObjects.removeAllElements();
        this.skills.removeAllElements();
        // New cells and queue Vectors are made rather than the old ones being cleared.
        this.cells = new Vector();
        this.queue = new Vector();
        setTexts(this, null);
        setItems(this, null);
        // The tab, the scene's character and both soft-key layers start afresh; flags stays until
        // the opener sets it.
        flagIndex = 0;
        board = null;
        this.topLayer = null;
        this.midLayer = null;
    }

    public static void openBag() {
        Constants c = fetchState();
        c.clearPages();
        // The bag is a single tab of type 0.
        flags = new byte[] {0};
        c.start2();
        // Set after start2, which clears bagOpen, and before showLabel, which reads it.
        c.bagOpen = true;
        c.buildBag();
        c.showLabel();
    }

    // The bag again, after the server changed it (MessageHandler.BAG).
    public static void bagChanged() {
        Constants c = fetchState();
        // Rebuilds only when the bag is the open page, on screen and on its tab; otherwise the
        // change shows at the next openBag.
        if (c.bagOpen && GameState.current == c && flags[flagIndex] == 0) {
            c.buildBag();
        }
    }

    // One cell per item of the bag (its icon, as the bots build them); the centre key opens its rows: the
    // description, use (equip for a thing worn: a type under 13, as RingEquipper tells them), sell and discard.
    private void buildBag() {
        this.items.removeAllElements();
        this.globalObjects.removeAllElements();
        for (int i = 0; i < CharacterSprite.bagList.size(); i++) {
            Item2 item = (Item2) CharacterSprite.bagList.elementAt(i);
            this.items.addElement(item);
            MonsterData template = Lookup.getTemplate(item.itemId);
            Vector rows = new Vector();
            rows.addElement(new MenuItem(StringDecoder.decryptString(""), new CellActivator(this, item, i)));
            // template may be null, and an item without one gets the use row rather than equip.
            if (template != null && template.frameX < 13) {
                rows.addElement(new MenuItem(StringDecoder.decryptString(""), new ItemEquipAction(item)));
            } else {
                rows.addElement(new MenuItem(StringDecoder.decryptString(""), new ItemUseAction(this, item)));
            }
            rows.addElement(new MenuItem(StringDecoder.decryptString(""), new MenuItemRemover(this, item, i)));
            rows.addElement(new MenuItem(StringDecoder.decryptString(""), new ActionTrigger(this, item)));
            this.globalObjects.addElement(new HighlightSprite(StringDecoder.decryptString(""), new MenuRefreshAction(this, rows), item));
        }
        // The old action belonged to an earlier cell; adjustScroll rebuilds it for the cursor.
        this.midLayer = null;
        this.adjustScroll(0);
    }

    // On the bag, the item under the cursor shows its label (BoardCellTask).
    private void showLabel() {
        // The bounds test means a cursor past the items, e.g. in an empty bag, shows nothing.
        if (this.bagOpen && flags[flagIndex] == 0 && this.cursor2 < this.items.size()) {
            new BoardCellTask(this, (Item2) this.items.elementAt(this.cursor2), this.cursor2).perform();
        }
    }

    // The shop (MessageHandler.SHOP): a tab per name, of the type given, listing the catalogue ids given. A tab of
    // type 10 sells by amount: its cells ask for it (BoardUpdater on GameScreen3.configs, the shown tab's offers);
    // another tab sells its items one by one (BagSlotTask, which picks among GameScreen3.items those of the tab's
    // type). The left soft key sends what was bought (MenuExitCommand).
    public static void openShop(String[] names, byte[] types, Vector ids) {
        Constants c = fetchState();
        c.clearPages();
        flags = types;
        setTexts(c, names);
        Vector tabs = new Vector();
        // offers restarts with each shop, so an offer's kind is its place in this shop, counting
        // from 0.
        c.offers.removeAllElements();
        // Every item offered one by one, from all tabs, is also collected in the world scene's
        // items list.
        GameState.sharedState.items = new Vector();
        Vector pages = new Vector();
        for (int t = 0; t < types.length; t++) {
            // ids must hold one Vector of Integer ids per type; a shorter list makes elementAt
            // throw.
            Vector tabIds = (Vector) ids.elementAt(t);
            Vector tab = new Vector();
            Vector cells = new Vector();
            for (int i = 0; i < tabIds.size(); i++) {
                int id = ((Integer) tabIds.elementAt(i)).intValue();
                MonsterData template = Lookup.getTemplate(id);
                // tabs and pages stay index-aligned with types, one entry per tab.
                if (types[t] == 10) {
                    GameConfig offer = c.offerOf(id, template);
                    tab.addElement(offer);
                    cells.addElement(new PageItem(c, StringDecoder.decryptString(""), new BoardUpdater(c), offer));
                } else {
                    Item2 item = new Item2();
                    item.itemId = (short) id;
                    tab.addElement(item);
                    GameState.sharedState.items.addElement(item);
                    cells.addElement(new ItemButton(c, StringDecoder.decryptString(""), new BagSlotTask(c, types[t]), item));
                }
            }
            tabs.addElement(tab);
            pages.addElement(cells);
        }
        setItems(c, pages);
        c.topLayer = new MenuItem(StringDecoder.decryptString(""), new MenuExitCommand(c));
        // topLayer is set before start2. start2 clears shopTabs, so the tabs are stored after it,
        // and showTab runs last.
        c.start2();
        c.shopTabs = tabs;
        c.showTab();
    }

    // An offer sold by amount: the catalogue entry as the template that BoardUpdater looks up by its id (its name,
    // its price per unit in currency 0), kept with the skill templates when they hold none of that id.
    private GameConfig offerOf(int id, MonsterData template) {
        GameConfig offer = new GameConfig();
        // kind is the number of offers before this one, e.g. the third offer of a shop gets kind
        // 2, which offer(kind) maps back.
        offer.index = (short) id;
        offer.kind = (byte) this.offers.size();
        if (template != null) {
            offer.name = template.name;
            offer.slot = template.offsetY;
            offer.scale = template.frameCount;
            offer.mode = (byte) template.delay;
        }
        // Added to the shared configs only when getConfig finds none for that id.
        if (ImageBank.getConfig(id) == null) {
            ImageBank.configs.addElement(offer);
        }
        this.offers.addElement(offer);
        return offer;
    }

    private GameConfig offer(int kind) {
        // A kind out of range, negatives included, gives null, and attachOutbox then leaves the
        // order as it is.
        return kind >= 0 && kind < this.offers.size() ? (GameConfig) this.offers.elementAt(kind) : null;
    }

    // The shop's tab shown: BoardUpdater reads its offers from the world scene's configs.
    private void showTab() {
        // Outside a shop shopTabs is null, so the configs list is left alone.
        if (this.shopTabs != null && flagIndex < this.shopTabs.size()) {
            GameState.sharedState.configs = (Vector) this.shopTabs.elementAt(flagIndex);
        }
    }
}

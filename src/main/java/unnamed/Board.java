/*
 * Runs a combine screen with two layouts. In state 5 an item strip sits above five slots, and
 * links and particles flow into the centre column; in state 6 the player picks a slot by tapping
 * and snow effects flow into the first slot. initialize lays out the slot coordinates and rebuilds
 * the static item and queue lists from CharacterSprite data, and setup then starts the link
 * animation. onDestroy is the per-tick step: it advances links, sprites and effects, counts down
 * tally before a reset, and routes touch or key input through the three KineticScrollers. paint
 * forwards to the parent screen held in cursor, then draws the panel, strip, slots, sprites and
 * the description panel filled by refreshLabels.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Game screen with selectable slots, connector links, snow effects and
 * two scrolling lists driven by {@link KineticScroller}s.
 */
public final class Board extends GameScreen4 {
    /**
     * Panel width: screen width minus 10, capped at 176, or 300 on compact screens at least 320
     * wide. It is static, so each new Board rewrites it for every instance.
     */
    private static int marginLeft;
    /**
     * Panel height: screen height minus the banner and 10, capped at 220.
     */
    private static int originY;
    /**
     * Left edge of the horizontally centred panel, at least 5. Example: width 240 and marginLeft
     * 176 give 120 - 88 = 32.
     */
    private static int gridX;
    /**
     * Top edge of the panel, centred in the area below the banner and at least 5. It is computed
     * inside the if condition in the constructor.
     */
    private static int gridY;

    /** Entries of the second list, browsed with {@code kindB}. */
    private static Vector pendingQueue = new Vector<>();
    /**
     * Scroller for the item strip over allItems. The level it reports becomes selectedIndex.
     */
    private KineticScroller kindA = new KineticScroller();
    /**
     * Scroller for the description lines. paintPanel reconfigures it every frame with the current
     * label count.
     */
    public KineticScroller pageBuffer = new KineticScroller();
    /**
     * Scroller for pendingQueue. The level it reports becomes topEdge.
     */
    private KineticScroller kindB = new KineticScroller();
    /**
     * X of the description panel. lineCount, columnCount, panelWidth and spacing are that panel's
     * x, y, width and height, as paintCursor draws them.
     */
    private int lineCount;
    private int columnCount;
    private int panelWidth;
    private int spacing;

    /** Row height used when scrolling the lists. */
    private int cellSize = 28;

    /** Selected index in {@link #allItems}. */
    public int selectedIndex;

    /** Index last reported by {@code kindA}; -1 when none. */
    private int leftEdge;
    /**
     * Vertical offset of the item strip inside the panel, originY minus 54.
     */
    private int offsetY;

    /** Selected index in {@link #pendingQueue}. */
    private int topEdge;

    /** Index last reported by {@code kindB}; -1 when none. */
    private int bottomEdge;

    /** Nested screen updated on every tick, if set. */
    public GameScreen4 cursor;

    /**
     * Wrapped description lines. A leading digit in a line picks the font in paintPanel. The
     * constructor creates one entry so paintPanel can index it before refreshLabels has run.
     */
    public String[] labels;
    /**
     * Title passed to ImageBank.drawPanel in states 5 and 6.
     */
    private String title;

    /** Active {@link SnowEffect}s travelling towards the first slot. */
    private Vector children;

    /**
     * Set by refreshLabels in key mode. While true, key input scrolls pageBuffer instead of the
     * two lists, and paintPanel draws the text.
     */
    public boolean visible;
    /**
     * Screen state. paint and paintSlots distinguish 5 and 6, and rebuildLists filters by 0, 2 and
     * 3, with any other value using phase-0 entries.
     */
    public byte state;

    /** Cycles 0..2 once per tick. */
    private byte cellScale;

    /**
     * Turned on when a finished sprite with spriteId -1 is removed. From then on, every even tick
     * moves cellOffset down by one until ticksInMoney runs out.
     */
    public boolean wrapping;

    /** {@code true} after a link has finished; starts the reset countdown. */
    private boolean justified;

    /**
     * Set to true by setup and cleared when the state-5 reset countdown ends.
     */
    public boolean dirty2;

    /**
     * Set when a link finishes. In state 6 it enables the snow waves, and resetBoard clears it.
     */
    public boolean italic;
    /**
     * In state 6, while true, onDestroy counts tally down and then calls resetBoard once no links
     * remain.
     */
    public boolean active;

    /**
     * Y used as the target of the links and particles, equal to the first slot's base y.
     */
    private int fluidY;

    /**
     * Ticks of sliding left. initialize sets it to cellSize2, so with 22 the slide lasts 22 steps,
     * or 44 ticks. Particles are spawned only while it is above 4.
     */
    public int ticksInMoney;

    /**
     * Downward shift of the clip around slot 0 and slot 4 in state 5. It starts at 0 and grows as
     * ticksInMoney shrinks.
     */
    public int cellOffset;

    /** Width and height of a slot. */
    public int cellSize2;
    /**
     * Installed as bottomLayer. Its action runs when a touch selection in either list happens
     * while the panel is visible and the pointer is pressed.
     */
    private MenuItem hudLabel;
    /**
     * Installed as midLayer. Its action runs after a touch selection in a list when
     * BotFlags.locked is false.
     */
    MenuItem home;
    MenuItem infoLabel;
    private MenuItem statusLabel;
    MenuItem currentCursor;
    /**
     * Six flags, one per slot content drawn in state 6 (see paintSlots). allVisited is true only
     * when all six are set.
     */
    private boolean[] flags;
    /**
     * Six flags. Index 1 makes paintSlots draw the cacheD skill icon in slot 2.
     */
    public boolean[] enabled2;
    private Vector pool;
    /**
     * typeCode, codeA and codeB come from setup and pick what state 5 draws in slot 4: an image
     * when codeA is 0, otherwise a sprite with codeB printed beside it.
     */
    private short typeCode;
    private byte codeA;
    private byte codeB;

    /** Animated sprites and particles. */
    private Vector columnList;

    /** Active {@link JoinLink}s. */
    private Vector nodes;

    /**
     * Static item shown in slot 0 in state 5 and in slot 5 in state 6. rebuildLists sets it to the
     * first item whose bonus is 0.
     */
    static Item2 focusedItem;
    public Item2 east;
    public Item2 north;
    public Item2 quaternaryItem;
    public Item2 bottomRegion;
    /**
     * Static skill slots shared by all boards. rebuildLists rebinds each one to the fresh
     * SkillInfo that has the same skillId.
     */
    private static SkillInfo cacheA = null;
    private static SkillInfo activeConfig = null;
    private static SkillInfo cacheC = null;
    static SkillInfo cacheD = null;

    /** X coordinates of the slots. */
    private int[] xPositions;

    /** Y coordinates of the slots. */
    private int[] yPositions;
    /**
     * Copies of the first four slot positions as initialize laid them out. fluidY is taken from
     * baseY[0].
     */
    private int[] baseX;
    private int[] baseY;
    boolean confirmed;
    private boolean dragging;
    private int labelX;
    private String fontName;

    /** Finished snow effects collected for removal from {@link #children}. */
    private Vector history;

    /** Countdown used by the delayed transitions. */
    private int tally;

    /** Countdown before snow effects may be spawned. */
    private int maxLength;

    /** Number of snow waves spawned so far. */
    private int minLength;

    /**
     * Set to 1 after a strip selection and to 0 after a queue selection, -1 on compact screens.
     * onDestroy forces it to 1 every tick in states 5 and 6.
     */
    public byte phase;

    /** Input cooldown; list input is accepted only while it is 0. */
    public byte cycle;

    /** Slot being filled (2 is the skill slot); set by a tap on a slot. */
    public byte mode;

    public static Vector allItems = new Vector<>();
    public static boolean firstRun = true;
    private static short lastItemId = -1;
    private static short lastSlotId = -1;
    private static short lastPage = -1;
    private static byte startPage = 0;
    private static byte pageStep = 1;

	/**
	 * Kind argument passed to the Item2 collectors in rebuildLists. The static block sets it to 1.
	 */
	private static byte oneByte;

	static {
		oneByte = (byte) (0x2 ^ 0x3);
	}

    /**
     * Sizes the static panel layout from the screen, then builds the labels, vectors and menu
     * items. Compact screens start with no selection (-1) in leftEdge, phase and bottomEdge.
     */
    public Board() {
        String[] labelArray = new String[0xa ^ 0xb];
        labelArray[0x8a ^ 0x8a] = StringDecoder.text("");
        labels = labelArray;
        title = StringDecoder.text("");
        children = new Vector();
        // Slot width and height, 22.
        cellSize2 = 0x8c ^ 0x9a;
        new Vector();
        // Six entries each, so indexes 0..5 are valid in flags and enabled2.
        flags = new boolean[0x84 ^ 0x82];
        enabled2 = new boolean[0x1c ^ 0x1a];
        pool = new Vector();
        typeCode = (short) (0x19 ^ 0x19);
        codeA = (byte) (0x33 ^ 0x33);
        codeB = (byte) (0x80 ^ 0x81);
        columnList = new Vector();
        nodes = new Vector();
        fontName = StringDecoder.text("");
        history = new Vector();
        tally = 0x6e ^ 0x6f;
        maxLength = -1;
        // Mode starts at 5; resetAll restores the same value.
        mode = (byte) (0x13 ^ 0x16);
        marginLeft = GameState.width
                - (0xc1 ^ 0xcb);
        originY = GameState.height
                - GameScreen4.bannerY
                - (0x38 ^ 0x32);
        if (marginLeft > (0x99 ^ 0x29)) {
            marginLeft = 0x98 ^ 0x28;
        }
        if (originY > (0x9e ^ 0x42)) {
            originY = 0x24 ^ 0xf8;
        }
        // A compact screen at least 320 wide overrides the cap with a panel 300 wide, which the
        // compact layout below tests for.
        if (GameState.width
                >= (0x9e ^ 0x1de)
                && GameState.compact) {
            marginLeft = 0x88 ^ 0x1a4;
        }
        gridX = GameState.width
                / (0x6b ^ 0x69) - marginLeft / (0x39 ^ 0x3b);
        if ((gridY = (GameState.height
                - GameScreen4.bannerY)
                / (0x55 ^ 0x57) - originY / (0x99 ^ 0x9b)) < (0x7e ^ 0x7b)) {
            gridY = 0x81 ^ 0x84;
        }
        if (gridX < (0xb6 ^ 0xb3)) {
            gridX = 0x57 ^ 0x52;
        }
        panelWidth = marginLeft;
        // With the 300-wide panel, the description panel moves to the right half. lineCount is the
        // panel centre, panelWidth is half the panel minus 8, columnCount is 55 below gridY, and
        // spacing is originY minus 54.
        if (GameState.compact
                && marginLeft == (0xa ^ 0x126)) {
            lineCount = gridX + marginLeft / (0x93 ^ 0x91);
            columnCount = gridY + (0x8d ^ 0xba);
            panelWidth = marginLeft / (0x36 ^ 0x34) - (0x1d ^ 0x15);
            spacing = originY - (0x55 ^ 0x63);
        }
        offsetY = originY - (0x73 ^ 0x45);
        currentCursor = new MenuItem(StringDecoder.text(""),
                new TurnHandler(this));
        statusLabel = new MenuItem(StringDecoder.text(""),
                new NoOpTask2(this));
        infoLabel = new MenuItem(StringDecoder.text(""),
                new DeviceLevelTask(this));
        hudLabel = new MenuItem(StringDecoder.text(""),
                new StateUpdater(this));
        boolean compactMode = GameState.compact;
        home = new MenuItem(StringDecoder.text(""),
                new CommandBatch(this));
        // bottomLayer and midLayer come from GameScreen4 and decide which menu item actions
        // onDestroy triggers and which item is shown.
        bottomLayer = hudLabel;
        midLayer = home;
        leftEdge = 0xaf ^ 0xaf;
        if (GameState.compact) {
            leftEdge = -1;
            phase = -1;
            bottomEdge = -1;
        }
        // This overrides the compact value set just above, so in the end bottomEdge is 0 on normal
        // screens and -1 on compact ones.
        bottomEdge = 0x2b ^ 0x2b;
        if (GameState.compact) {
            bottomEdge = -1;
        }
    }

    /* Resets the board. */
    public final void reset() {
        // Also empties the static pendingQueue shared by every board. allItems, the skill caches
        // and focusedItem are left as they are.
        kindA.reset();
        pool.removeAllElements();
        kindB.reset();
        pageBuffer.reset();
        columnList.removeAllElements();
        nodes.removeAllElements();
        children.removeAllElements();
        pendingQueue.removeAllElements();
        selectedIndex = 0;
        topEdge = 0;
        dragging = false;
        wrapping = false;
        phase = 0;
        leftEdge = 0;
        bottomEdge = 0;
        if (GameState.compact) {
            phase = -1;
            leftEdge = -1;
            bottomEdge = -1;
        }
        // As in the constructor, bottomEdge ends at 0, or at -1 on compact screens.
        bottomEdge = 0;
        if (GameState.compact) {
            bottomEdge = -1;
        }
    }

    /**
     * Initializes the board: lays out the option positions and focuses the center button.
     */
    public final void initialize(byte gameMode, boolean gameOpening) {
        // Enters state 5. gameMode and gameOpening are not read.
        state = 5;
        // left is the panel centre minus 44, or a quarter across on compact screens. Example:
        // gridX 32 and marginLeft 176 give 76, so slot 0 lies at 109 with its centre at 120, and
        // slots 1 and 3 lie at 61 and 157.
        int left = gridX + marginLeft / 2 - 44;
        if (GameState.compact) {
            left = gridX + marginLeft / 4 - 44;
        }
        int top = gridY + 27 + (offsetY - 28) / 2;
        infoLabel.label = StringDecoder.decryptString("");
        title = StringDecoder.decryptString("");
        phase = 1;
        xPositions = new int[5];
        baseX = new int[4];
        baseY = new int[4];
        yPositions = new int[5];
        // Slot 0 starts 11 pixels, half a 22 slot, left of the panel centre. Slots 1 and 3 sit 48
        // pixels to either side of it, and slot 2 sits above it.
        xPositions[0] = left + 44 - 11;
        xPositions[1] = xPositions[0] - 48;
        xPositions[3] = xPositions[0] + 48;
        xPositions[2] = xPositions[0];
        yPositions[0] = top - cellSize2 / 2 + 3;
        // Keep the option column inside the top edge of the screen
        if (yPositions[0] - 2 * cellSize2 < gridY + 27) {
            yPositions[0] = gridY + 27 + 2 * cellSize2;
        }
        // Slot 2 is two slot heights above slot 0, and slots 1 and 3 are 28 pixels below it, so
        // the clamp above keeps slot 2 below the title area.
        yPositions[2] = yPositions[0] - 2 * cellSize2;
        yPositions[1] = yPositions[0] + 28;
        yPositions[3] = yPositions[0] + 28;
        baseX[0] = xPositions[0];
        baseX[1] = xPositions[1];
        baseX[2] = xPositions[2];
        baseX[3] = xPositions[3];
        baseY[0] = yPositions[0];
        baseY[1] = yPositions[1];
        baseY[2] = yPositions[2];
        baseY[3] = yPositions[3];
        labelX = left + 44 - 1;
        // With GameContext.frame set, slot 2 moves 4 pixels down and slot 4 sits 40 pixels below
        // slot 0 instead of 50.
        if (GameContext.frame) {
            yPositions[2] = yPositions[0] - 2 * cellSize2 + 4;
            xPositions[4] = xPositions[0];
            yPositions[4] = yPositions[0] + 40;
        } else {
            xPositions[4] = xPositions[0];
            yPositions[4] = yPositions[0] + 50;
        }
        fluidY = baseY[0];
        // Restarts the slide: ticksInMoney counts down from the slot size while cellOffset counts
        // up from 0.
        ticksInMoney = cellSize2;
        cellOffset = 0;
        new StringBuffer(StringDecoder.decryptString(""))
                .append(5).toString();
        confirmed = false;
        midLayer = infoLabel;
        // updateLayout clears all four skill caches and rebuilds the lists; the call below
        // rebuilds them a second time.
        updateLayout();
        rebuildLists(true, false);
    }

    /**
     * Starts the state-5 link animation. It adds a marker sprite at slot 2 and one JoinLink toward
     * slot 2 from each slot whose index is not a multiple of 4. With five slots that means slots
     * 1, 2 and 3.
     */
    public final void setup(int typeCode, int codeA, int codeB) {
        GameState.refresh();
        this.typeCode = (short) typeCode;
        this.codeA = (byte) codeA;
        this.codeB = (byte) codeB;
        Board board = this;
        // Half of frame 10's width, taken from row 0 of FrameTable.frameData, which paintSlots
        // passes as the drawRegion width.
        int halfSize = FrameTable.frameData[0x8a
                ^ 0x8a][0x87 ^ 0x8d] / (0x6d ^ 0x6f);
        board.midLayer = board.statusLabel;
        board.infoLabel.label = StringDecoder.text("");
        AnimatedSprite5 marker = new AnimatedSprite5(board.xPositions[0x67
                ^ 0x65] + halfSize - (0x91 ^ 0x95),
                board.fluidY
                + board.cellSize2
                / (0x7b ^ 0x79) - (0x62 ^ 0x68), 0x32 ^ 4);
        board.columnList.addElement(marker);
        Object o = null;
        for (int index = 0x74 ^ 0x74; index
                < board.xPositions.length; index++) {
            // every fourth position gets no link
            if (index % (0xb3 ^ 0xb7) != 0) {
                JoinLink link = new JoinLink(board.xPositions[index]
                        + halfSize - (0x5b ^ 0x5f),
                        board.yPositions[index]
                        + halfSize - (0xbc ^ 0xb6),
                        board.xPositions[1
                        ^ 3] + halfSize - (0x78 ^ 0x7c),
                        board.fluidY
                        + board.cellSize2
                        / (0xc5 ^ 0xc7) - (0xbf ^ 0xb5), 0x69 ^ 0x41, 0x82 ^ 0x80);
                board.nodes.addElement(link);
            }
        }
        // Set to true; it is cleared again when the reset countdown in onDestroy ends.
        dirty2 = (0x7b ^ 0x7a) != 0;
    }

    private void paintNodes(Graphics graphics) {
        for (int index = 0xbc ^ 0xbc; index < nodes.size(); index++) {
            JoinLink link;
            (link = (JoinLink) nodes.elementAt(index))
                    .paint(graphics);
        }
    }

    private void paintColumns(Graphics g) {
        GameContext.resetGraphics(g);
        for (int i = 0; i < columnList.size(); i++) {
            AnimatedSprite5 lEvent = ((AnimatedSprite5) columnList.elementAt(i));
            lEvent.paint(g);
        }
    }

    /**
     * Fills labels with the wrapped description. In state 6 with mode 2 it uses the cacheD skill's
     * name and label; otherwise it uses the selected item's label. In key mode it then sizes the
     * panel around the text. It returns early when there are no targets or selectedIndex is
     * outside allItems.
     */
    protected final void refreshLabels() {
        if (state == 6) {
            if (CharacterSprite.targets.size() == 0) {
                return;
            }

            if (selectedIndex < 0 || selectedIndex > allItems.size() - 1) {
                return;
            }
            if (mode == 2) {
                if (cacheD == null) {
                    return;
                }
                GameConfig skillMetadata = ImageBank.getConfig(cacheD.skillId);
                // Build skill text: name followed by label
                String skillText = Item2.joinWith(skillMetadata.name, StringDecoder.decryptString(""));
                String descText = Item2.joinWith(skillMetadata.label, StringDecoder.decryptString(""));
                String combinedText = new StringBuffer(String.valueOf(skillText)).append(descText).toString();
                int wrapWidth = panelWidth - 10;
                this.labels = BitmapFont.altFontList[0].wrapText(combinedText, wrapWidth);
            }
            if (mode != 2) {
                Item2 invItem = ((Item2) allItems.elementAt(selectedIndex));

                // The pair request is sent only once per item, because dirty stays true
                // afterwards.
                if (!invItem.dirty) {
                    invItem.dirty = true;
                    PacketWriter.getInstance().sendPair(invItem.bonus, GameState.sharedState.channel.charId);
                }
                this.labels = BitmapFont.altFontList[0].wrapText(invItem.buildLabel(false),
                        panelWidth - 10);
            }
        }
        if (state == 5) {
            if (CharacterSprite.targets.size() == 0) {
                return;
            }

            if (selectedIndex < 0 || selectedIndex > allItems.size() - 1) {
                return;
            }
            Item2 invItem = ((Item2) allItems.elementAt(selectedIndex));

            if (!invItem.dirty) {
                invItem.dirty = true;
                PacketWriter.getInstance().sendPair(invItem.bonus, GameState.sharedState.channel.charId);
            }
            this.labels = BitmapFont.altFontList[0].wrapText(invItem.buildLabel(false),
                    panelWidth - 10);
        }
        // Key-mode sizing. One line gives height 35, centred on the font's line height. More lines
        // give lines * bannerY + 8, capped at 150. Example: 3 lines with bannerY 20 give height 68
        // and y = height/2 - 25.
        if (!GameContext.touchMode && allItems.size() > 0) {
            if (this.labels.length == 1) {
                spacing = 35;
                columnCount = GameState.height / 2
                        - (BitmapFont.altFontList[0].getLineHeight() / 2);
            } else {
                spacing = (this.labels.length * GameScreen4.bannerY
                        + 8);
                columnCount = GameState.height / 2
                        - (this.labels.length * (GameScreen4.bannerY - 3) / 2);
            }
            // The panel never starts above the top of the board panel.
            if (columnCount < gridY) {
                columnCount = gridY;
            }
            if (spacing > 150) {
                spacing = 150;
            }
            this.lineCount = gridX;
        }
        // In key mode the description takes over: it is marked visible and the mid and top menu
        // items are removed.
        if (!GameContext.touchMode) {
            visible = true;
            midLayer = null;
            topLayer = null;
        }
    }

    private void paintCursor(Graphics g) {
        g.setColor(25695);
        // In touch mode the box starts 27 pixels above columnCount, otherwise 10 below it. In both
        // cases it is spacing - 8 high.
        int lLabelHeight = (GameContext.touchMode ? -27 : 10);
        g.fillRect(lineCount + 2, columnCount + lLabelHeight, panelWidth, (spacing - 8));

        g.setColor(16774720);
        g.drawRect(lineCount + 2, columnCount + lLabelHeight, panelWidth, (spacing - 8));
    }

    private void paintPanel(Graphics g) {
        GameContext.resetGraphics(g);

        // Panels narrower than 300 skip even the box when hidden in key mode; the 300-wide panel
        // always draws the box and skips only the text.
        if (marginLeft < 300) {
            if (!visible && !GameContext.touchMode) {
                return;
            }

            paintCursor(g);
        } else {
            paintCursor(g);

            if (!visible && !GameContext.touchMode) {
                return;
            }

        }
        // In touch mode the scroll area and text rise by 24 pixels to match the higher box.
        int n = GameContext.touchMode ? 24 : 0;

        this.pageBuffer.configure(this.labels.length, GameScreen4.bannerY - 2, lineCount, columnCount - n,
                panelWidth - 2, (spacing - 10), true, 0);
        this.pageBuffer.applyClip(g, lineCount, columnCount + (GameContext.touchMode ? 2 : 10) - n,
                panelWidth - 2, (spacing - 15));
        for (int i = 0; i < this.labels.length; i++) {
            if (this.labels[i].equals(StringDecoder.decryptString(""))) {
                continue;
            }
            // a leading digit selects the font and is not drawn
            int colorId = (byte) (this.labels[i].charAt(0) - 48);
            int firstChar = 1;

            if (!Constants.isDigit(this.labels[i].charAt(0))) {
                firstChar = 0;
                colorId = 0;
            }

            // Digits 5 to 9 fall back to font 0, so the index stays inside altFontList. Example:
            // "2abc" is drawn as "abc" with font 2.
            if (colorId >= 5) {
                colorId = 0;
            }
            int n2 = colorId;
            BitmapFont font = BitmapFont.altFontList[n2];

            // Lines are bannerY - 3 apart. The first baseline is 14 below columnCount in key mode
            // and 20 above it in touch mode (6 - 24 - 2).
            font.drawString(g, this.labels[i].substring(firstChar), lineCount + 8,
                    columnCount + i * (GameScreen4.bannerY - 3) + (GameContext.touchMode ? 6 : 14) - (n + (GameContext.touchMode ? 2 : 0)),
                    0);
        }
    }

    public final void paint(Graphics graphics)
    {
        // The parent screen passed to startWith is drawn first, so this board paints over it.
        if (cursor != null)
            cursor.paint(graphics);
        if (state == 5)
        {
            ImageBank.drawPanel(graphics, gridX, gridY, marginLeft, originY, 25, title, false, offsetY - 28);
            GameState.resetClip(graphics);
            // The strip scroller is reconfigured every frame with the current item count, so
            // changes to allItems take effect on the next paint.
            kindA.configure(allItems.size(), cellSize, gridX, gridY + 28 + offsetY, marginLeft - 2, 27, false, 0);
            kindA.applyClip(graphics, gridX + 2, gridY + 23 + offsetY, marginLeft - 4, 31);
            // Cell i starts at gridX + cellSize * i. With cellSize 28 and i = 3, the cell starts
            // at gridX + 84 and its icon is centered at gridX + 98.
            for (int i = 0; i < allItems.size(); i++)
            {
                // selected cell background
                if (selectedIndex == i)
                {
                    graphics.setColor(6513507);
                    graphics.fillRect(gridX + cellSize * i, gridY + 23 + offsetY, cellSize, 28);
                }
                Item2 item = (Item2) allItems.elementAt(i);
                item.draw(graphics, gridX + cellSize * i + cellSize / 2, gridY + 36 + offsetY);
                // cell separator
                graphics.setColor(14527502);
                graphics.fillRect(gridX + cellSize * i, gridY + 22 + offsetY, 1, 29);
                // The focused item is matched by bonus rather than by reference, so a different
                // instance with the same bonus still gets the double outline.
                if (focusedItem != null && focusedItem.bonus == item.bonus)
                {
                    graphics.setColor(3268607);
                    graphics.drawRect(gridX + cellSize * i + 1, gridY + 23 + offsetY, cellSize - 2, 28);
                    graphics.drawRect(gridX + cellSize * i + 2, gridY + 24 + offsetY, cellSize - 4, 26);
                }
            }
            graphics.setColor(14527502);
            // This is the closing separator after the last cell. With an empty list it falls at
            // gridX.
            graphics.fillRect(gridX + cellSize * allItems.size(), gridY + 22 + offsetY, 1, 29);
            GameState.resetClip(graphics);
        }
        else if (state == 6)
        {
            ImageBank.drawPanel(graphics, gridX, gridY, marginLeft, originY, 25, title, false, offsetY - 28);
            GameState.resetClip(graphics);
            // When mode is 2, the item strip is hidden and only the held item's single cell is
            // drawn.
            if (mode != 2)
            {
                kindA.configure(allItems.size(), cellSize, gridX, gridY + 28 + offsetY, marginLeft - 2, 27, false, 0);
                kindA.applyClip(graphics, gridX + 2, gridY + 23 + offsetY, marginLeft - 4, 31);
                for (int i = 0; i < allItems.size(); i++)
                {
                    if (selectedIndex == i)
                    {
                        graphics.setColor(6513507);
                        graphics.fillRect(gridX + cellSize * i, gridY + 23 + offsetY, cellSize, 28);
                    }
                    Item2 item = (Item2) allItems.elementAt(i);
                    item.draw(graphics, gridX + cellSize * i + cellSize / 2, gridY + 36 + offsetY);
                    graphics.setColor(14527502);
                    graphics.fillRect(gridX + cellSize * i, gridY + 22 + offsetY, 1, 29);
                }
                graphics.setColor(14527502);
                graphics.fillRect(gridX + cellSize * allItems.size(), gridY + 22 + offsetY, 1, 29);
            }
            // In mode 2 the strip shows the cacheD skill instead: its icon, with its cooldown in
            // font 3 at the lower right.
            if (cacheD != null && mode == 2)
            {
                graphics.setColor(6513507);
                graphics.fillRect(gridX + 3, gridY + 23 + offsetY, cellSize - 3, 28);
                ImageBank.drawIcon(graphics, ImageBank.getConfig(cacheD.skillId).slot, gridX + cellSize / 2, gridY + 36 + offsetY);
                BitmapFont.fontList[3].drawString(graphics, String.valueOf(cacheD.cooldown), gridX + cellSize / 2 + cellSize2 / 2, gridY + 50 + offsetY - BitmapFont.fontList[3].getHeight(), 1);
                graphics.setColor(14527502);
                graphics.fillRect(gridX + cellSize, gridY + 22 + offsetY, 1, 29);
            }
            GameState.resetClip(graphics);
            // focus marker
            graphics.setColor(15338765);
            // mode indexes xPositions and yPositions directly, so it must stay within their length. The
            // marker is one pixel larger than the icon on each side.
            graphics.fillRect(xPositions[mode] - 1, yPositions[mode] - 11, cellSize2 + 2, cellSize2 + 2);
        }
        GameState.resetClip(graphics);
        paintSlots(graphics);
        paintColumns(graphics);
        paintNodes(graphics);
        // In state 5 the sprites are drawn a second time, after the links, so they appear above
        // the links.
        if (state == 5)
        {
            paintColumns(graphics);
            // This clip limits the drawing to a cellSize2 square. It requires xPositions and yPositions to
            // hold at least five entries.
            graphics.setClip(xPositions[4] + 4, yPositions[4] - 15 + cellOffset + 3, cellSize2, cellSize2);
            // With codeA 0, slot 4 shows image typeCode from ImageBank.entries. Otherwise it shows
            // sprite typeCode + 6500 with codeB beside it.
            if (codeA == 0)
            {
                graphics.drawImage(ImageBank.entries[typeCode].image, xPositions[4] + 4, yPositions[4] - 6, 0);
            }
            else
            {
                SpriteCache.drawSprite(graphics, (short) (typeCode + 6500), xPositions[4] + 12, yPositions[4] + 2, 3);
                BitmapFont.fontList[3].drawString(graphics, String.valueOf(codeB), xPositions[4] + 18, yPositions[4] + 2, 1);
            }
        }
        // children must not be null here. Effects are drawn after the items so they appear above
        // them.
        for (int i = 0; i < children.size(); i++)
        {
            AnimatedSprite5 effect = (AnimatedSprite5) children.elementAt(i);
            effect.paint(graphics);
        }
        paintPanel(graphics);
        super.paint(graphics);
    }

    // Draws the grid cells for the current state, then the items placed on them.
    private void paintSlots(final Graphics g) {
        // In state 5, slots 0 and 4 (indexes that are multiples of 4) are plain squares: white
        // with a grey inside 1 pixel smaller. The other slots draw row cellScale of image 10,
        // which cycles through three frames as cellScale goes 0, 1, 2.
        if (this.state == 5) {
            for (int i = 0; i < this.xPositions.length; ++i) {
                if (i % 4 == 0) {
                    g.setColor(16777215);
                    g.fillRect(this.xPositions[i], this.yPositions[i] - 10, this.cellSize2, this.cellSize2);
                    g.setColor(6513507);
                    g.fillRect(this.xPositions[i] + 1, this.yPositions[i] - 9, this.cellSize2 - 2, this.cellSize2 - 2);
                }
                else if (ImageBank.getImage(10) != null) {
                    // Skipped while image 10 is not available.
                    g.drawRegion(ImageBank.getImage(10), 0, this.cellScale * FrameTable.frameData[1][10], FrameTable.frameData[0][10], FrameTable.frameData[1][10], 0, this.xPositions[i] - 3, this.yPositions[i] - 10, 0);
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
        // State 1 shows no slot contents. In states other than 5 and 6, focusedItem is drawn at
        // slot 0 without a clip.
        if (this.state != 1) {
            if (Board.focusedItem != null && this.state != 5 && this.state != 6) {
                Board.focusedItem.draw(g, this.xPositions[0] + 10, this.yPositions[0]);
            }
            // Each item drawn in state 6 sets its flag: slot 5 focused sets 0, wait no: slot 5
            // (focusedItem) sets flag 5, slot 1 (east) sets 0, slot 2 (skill) sets 1, slot 3
            // (north) sets 2, slot 4 (quaternaryItem) sets 3 and slot 6 (bottomRegion) sets 4.
            // allVisited reads these flags.
            if (this.state == 6) {
                if (Board.focusedItem != null) {
                    Board.focusedItem.draw(g, this.xPositions[5] + this.cellSize2 / 2, this.yPositions[5] + 1);
                    this.flags[5] = true;
                }
                if (this.east != null) {
                    this.east.draw(g, this.xPositions[1] + this.cellSize2 / 2, this.yPositions[1] + 1);
                    this.flags[0] = true;
                }
                // Reads cacheD.skillId, so enabled2[1] must only be true while cacheD is set.
                if (this.enabled2[1]) {
                    ImageBank.drawIcon(g, ImageBank.getConfig(Board.cacheD.skillId).slot, this.xPositions[2] + this.cellSize2 / 2, this.yPositions[2]);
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
                // Clips to the first cell, shifted by cellOffset. The clip stays set after paint
                // returns.
                g.setClip(this.xPositions[0], this.yPositions[0] - this.cellSize2 / 4 + this.cellOffset - 5, this.cellSize2, this.cellSize2);
                Board.focusedItem.draw(g, this.xPositions[0] + 11, this.yPositions[0] + 1);
            }
        }
    }

    /** Per-tick update of the screen. */
    public final void onDestroy() {
        // The slide advances every second tick, so cellOffset grows by one per two ticks until
        // ticksInMoney reaches 0.
        if (wrapping && GameContext.tick % 2 == 0 && ticksInMoney > 0) {
            ticksInMoney -= 1;
            cellOffset += 1;
        }

        int halfFrame = FrameTable.frameData[0][10] / 2;
        for (int n = 0; n < nodes.size(); n++) {
            JoinLink link;
            // Only state 5 spawns the flow from slot 2 toward slot 4: two Particle3s per link each
            // tick while ticksInMoney is above 4, and one sprite 54 on even ticks.
            if ((link = (JoinLink) nodes.elementAt(n)) != null && state == 5) {
                if (ticksInMoney > 4) {
                    int innerHalfFrame = FrameTable.frameData[0][10] / 2;
                    for (int k = 0; k < 2; k++) {
                        Particle3 particle = new Particle3(xPositions[2] + innerHalfFrame - 4,
                                fluidY + cellSize2 / 2 - 10, k * 2,
                                yPositions[4] + cellSize2 / 2 - 10, 0);
                        columnList.addElement(particle);
                    }
                }
                // In any state, each link also leaves a sprite 54 at its end point on even ticks.
                if (GameContext.tick % 2 == 0) {
                    AnimatedSprite5 sprite = new AnimatedSprite5(xPositions[2] + halfFrame - 4,
                            fluidY + cellSize2 / 2 - 10, 54);
                    columnList.addElement(sprite);
                }
            }
            link.update2();
            if (GameContext.tick % 2 == 0) {
                AnimatedSprite5 sprite = new AnimatedSprite5(link.endX, link.endY, 54);
                columnList.addElement(sprite);
            }
            // A link whose visible flag is set is removed. justified starts the state-5 reset
            // countdown and italic enables the state-6 snow.
            if (link.visible) {
                nodes.removeElement(link);
                justified = true;
                italic = true;
            }
        }

        // Sprites that report finished are dropped. One with spriteId -1 also turns on the slide.
        for (int n = 0; n < columnList.size(); n++) {
            AnimatedSprite5 sprite;
            if ((sprite = (AnimatedSprite5) columnList.elementAt(n)) != null) {
                sprite.update();
            }
            if (sprite.finished && sprite.spriteId == -1) {
                wrapping = true;
                columnList.removeElement(sprite);
            }
            if (sprite.finished) {
                columnList.removeElement(sprite);
            }
        }

        // The state-6 reset waits until tally drops below 0 and every link is gone. tally is then
        // reloaded with 15 for the next countdown.
        if (state == 6 && active) {
            midLayer = statusLabel;
            currentCursor.label = StringDecoder.decryptString("");
            if (tally >= 0) {
                tally -= 1;
            }
            if (tally < 0 && nodes.size() <= 0) {
                tally = 15;
                resetBoard();
                active = false;
            }
        }

        if (GameContext.touchMode && allItems.size() > 0) {
            refreshLabels();
        }

        // maxLength is the delay that buildNodes sets. Snow can start only once it has fallen
        // below 0.
        if (maxLength >= 0) {
            maxLength -= 1;
        }
        // Up to three waves, one every 15 ticks, each with one effect from every slot after slot 0
        // toward slot 0. minLength counts the waves and resetBoard sets it back to 0.
        if (maxLength < 0 && italic && GameContext.tick % 15 == 0 && minLength < 3 && state == 6) {
            // one snow effect from every other slot towards the first slot
            for (int n = 1; n < xPositions.length; n++) {
                SnowEffect snow = new SnowEffect(xPositions[n] + cellSize2 / 2, yPositions[n],
                        xPositions[0] + cellSize2 / 2, yPositions[0]);
                children.addElement(snow);
            }
            minLength += 1;
        }

        // A finished effect bursts at slot 0 with ten falling particles and sprite 50.
        for (int n = 0; n < children.size(); n++) {
            AnimatedSprite5 effect;
            (effect = (AnimatedSprite5) children.elementAt(n)).update();
            if (effect.finished) {
                for (int k = 0; k < 10; k++) {
                    Particle3 particle = new Particle3(xPositions[0] + cellSize2 / 2, yPositions[0], 0,
                            yPositions[0] + 80, -1);
                    columnList.addElement(particle);
                }
                AnimatedSprite5 burst = new AnimatedSprite5(xPositions[0] + cellSize2 / 2, yPositions[0], 50);
                columnList.addElement(burst);
                // Finished effects are collected in history and removed after the loop, so this
                // loop's indexes stay valid.
                history.addElement(effect);
            }
        }
        for (int n = 0; n < history.size(); n++) {
            children.removeElement(history.elementAt(n));
        }
        history.removeAllElements();

        if (state == 5 || state == 6) {
            phase = (byte) 1;
        }

        // cellScale steps 0, 1, 2, 0, and picks the frame row of image 10 in paintSlots.
        cellScale += 1;
        if (cellScale >= 3) {
            cellScale = (byte) 0;
        }

        // In state 5, once the link flow has ended and every sprite is gone, tally counts down. At
        // 0 the board clears the focused item and calls resetAll.
        if (justified && columnList.size() <= 0 && state == 5) {
            if (tally >= 0) {
                tally -= 1;
            }
            if (tally < 0) {
                focusedItem = null;
                justified = false;
                dirty2 = false;
                tally = 15;
                infoLabel.label = StringDecoder.decryptString("");
                midLayer = home;
                resetAll();
            }
        }

        if (cursor != null) {
            cursor.onDestroy();
        }

        // cycle is an input cooldown that counts down to 0 and never goes below it.
        if (cycle > 0) {
            cycle -= 1;
        }
        if (cycle <= 0) {
            cycle = (byte) 0;
        }

        int scrolledA = 0;
        int scrolledB = 0;
        // Scrolling is handled only while no GameContext task is active.
        if (GameContext.activeTask == null) {
            if (GameContext.touchMode) {
                // only one of the three scrollers keeps its edge flag
                if (pageBuffer.reachedEdge) {
                    kindA.reachedEdge = false;
                    kindB.reachedEdge = false;
                } else if (kindA.reachedEdge) {
                    pageBuffer.reachedEdge = false;
                    kindB.reachedEdge = false;
                } else if (kindB.reachedEdge) {
                    kindA.reachedEdge = false;
                    pageBuffer.reachedEdge = false;
                }

                // The local LoadState named state hides the state field inside these blocks. A
                // level reported while the menu is closed and the cooldown is 0 becomes the strip
                // selection.
                if (kindA.reachedEdge && !GameState.menu.active && cycle == 0) {
                    phase = (byte) 1;
                    LoadState state;
                    if ((state = kindA.getState()).enabled || state.visible) {
                        selectedIndex = state.level;
                        leftEdge = state.level;
                        scrolledA = 1;
                        if (bottomLayer != null && visible && GameContext.isPressed()) {
                            bottomLayer.action.perform();
                        }
                    }
                }
                // Each scroller is stepped every tick whether or not it reported a selection, so
                // its motion continues.
                kindA.step();

                if (kindB.reachedEdge && !GameState.menu.active && cycle == 0) {
                    phase = (byte) 0;
                    LoadState state;
                    if ((state = kindB.getState()).enabled || state.visible) {
                        topEdge = state.level;
                        bottomEdge = state.level;
                        scrolledB = 1;
                        if (bottomLayer != null && visible && GameContext.isPressed()) {
                            bottomLayer.action.perform();
                        }
                    }
                }
                kindB.step();

                if (pageBuffer.reachedEdge && !GameState.menu.active) {
                    pageBuffer.getState();
                }
                pageBuffer.step();

                // After a touch selection, a valid strip index is applied from leftEdge, or a
                // valid queue index from bottomEdge, and then home's action runs. All three edge
                // flags are cleared so the selection acts once.
                if (!BotFlags.locked) {
                    if (kindA.reachedEdge && scrolledA != 0) {
                        if (selectedIndex > -1 && selectedIndex <= allItems.size() - 1) {
                            if (leftEdge != -1) {
                                selectedIndex = leftEdge;
                            }
                            home.action.perform();
                        }
                    } else if (kindB.reachedEdge && scrolledB != 0 && topEdge > -1
                            && topEdge <= pendingQueue.size() - 1) {
                        if (bottomEdge != -1) {
                            topEdge = bottomEdge;
                        }
                        home.action.perform();
                    }
                    pageBuffer.reachedEdge = false;
                    kindA.reachedEdge = false;
                    kindB.reachedEdge = false;
                }
            } else if (!visible) {
                LoadState state;
                if ((state = kindA.getState()).enabled || state.visible) {
                    selectedIndex = state.level;
                    kindA.setPosition(selectedIndex * (cellSize + 2));
                }
                kindA.step();
                LoadState state2;
                if ((state2 = kindB.getState()).enabled || state2.visible) {
                    topEdge = state2.level;
                    kindB.setPosition(topEdge * (cellSize + 2));
                }
                kindB.step();
            } else {
                pageBuffer.getState();
                pageBuffer.step();
            }
        }

        // A release over slot n, for n from 1 upward, selects that slot as mode, resets the strip
        // to item 0 and scrolls it to cellSize. Slot 0 cannot be picked this way.
        if (GameContext.pointerReleased && state == 6) {
            GameContext.pointerReleased = false;
            for (int n = 1; n < xPositions.length; n++) {
                if (GameContext.pointerX >= xPositions[n]
                        && GameContext.pointerX <= xPositions[n] + cellSize2
                        && GameContext.pointerY >= yPositions[n] - 10
                        && GameContext.pointerY <= yPositions[n] - 10 + cellSize2) {
                    mode = (byte) n;
                    selectedIndex = 0;
                    kindA.setPosition(cellSize);
                }
            }
        }
        super.onDestroy();
    }

	// Rebuilds the pending slot queue and the tile list for the current state,
	// re-binding cached slots to their fresh entries and dropping those no longer present.
	private void rebuildLists(boolean amSeen, boolean apSeen) {
		// Both lists are emptied first. allItems is then replaced by a new Vector from the Item2
		// collectors.
		Board.pendingQueue.removeAllElements();
		Board.allItems.removeAllElements();
		Vector entries;
		// Page items pass the filter by their config phase: phaseOne in state 0, phaseTwo in state
		// 2, phaseThree in state 3, and phase 0 in any other state.
		int size = (entries = CharacterSprite.pageItems).size();
		int amSeen1 = 0x0 ^ 0x0;
		int apSeen1 = 0x0 ^ 0x0;
		int aqSeen1 = 0x0 ^ 0x0;
		for (int idx = 0xA ^ 0xA; idx < size; idx++) {
			SkillInfo slot;
			GameConfig counter = Lookup.getConfig((slot = ((SkillInfo) entries.elementAt(idx))).skillId);
			if (this.state == 0) {
				if (counter.phase == Counter.phaseOne) {
					// A page entry replaces a cache only while the cache is not ready. Incoming
					// messages below replace it only while it is ready.
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && !Board.cacheA.ready) {
						Board.cacheA = slot;
						amSeen1 = 0x70 ^ 0x71;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (this.state == (0x88 ^ 0x8A)) {
				if (counter.phase == Counter.phaseTwo) {
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && !Board.cacheA.ready) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (this.state == (0x6 ^ 0x5)) {
				if (counter.phase == Counter.phaseThree) {
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && !Board.cacheA.ready) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
				}
			} else if (counter.phase == 0) {
				if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && !Board.cacheA.ready) {
					Board.cacheA = slot;
					amSeen1 = 0x97 ^ 0x96;
				}
				if (Board.activeConfig != null && Board.activeConfig.skillId == slot.skillId && !Board.activeConfig.ready) {
					Board.activeConfig = slot;
					apSeen1 = 0x88 ^ 0x89;
				}
				if (Board.cacheC != null && Board.cacheC.skillId == slot.skillId && !Board.cacheC.ready) {
					Board.cacheC = slot;
					aqSeen1 = 0xB5 ^ 0xB4;
				}
				// In state 6, cacheD ends up as the last page entry that passed the filter.
				if (this.state == (0x4A ^ 0x4C)) {
					Board.cacheD = slot;
				}
				Board.pendingQueue.addElement(slot);
			}
		}
		Vector incoming;
		int size2 = (incoming = CharacterSprite.incomingMessages).size();
		int amSeen2 = 0x0 ^ 0x0;
		int apSeen2 = 0x0 ^ 0x0;
		int aqSeen2 = 0x0 ^ 0x0;
		for (int idx2 = 0x40 ^ 0x40; idx2 < size2; idx2++) {
			SkillInfo slot;
			GameConfig counter = Lookup.getConfig((slot = ((SkillInfo) incoming.elementAt(idx2))).skillId);
			if (this.state == 0) {
				if (counter.phase == Counter.phaseOne) {
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && Board.cacheA.ready) {
						Board.cacheA = slot;
						amSeen2 = 0xB8 ^ 0xB9;
					}
					Board.pendingQueue.addElement(slot);
					// Every incoming entry that is added is marked ready, so it later matches the
					// ready branch of the cache checks.
					slot.ready = (0x3 ^ 0x2) != 0;
				}
			} else if (this.state == (0x2D ^ 0x2F)) {
				if (counter.phase == Counter.phaseTwo) {
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && Board.cacheA.ready) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
					slot.ready = (0x8D ^ 0x8C) != 0;
				}
			} else if (this.state == (0x37 ^ 0x34)) {
				if (counter.phase == Counter.phaseThree) {
					if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && Board.cacheA.ready) {
						Board.cacheA = slot;
					}
					Board.pendingQueue.addElement(slot);
					slot.ready = (0x87 ^ 0x86) != 0;
				}
			} else if (counter.phase == 0) {
				if (Board.cacheA != null && Board.cacheA.skillId == slot.skillId && Board.cacheA.ready) {
					Board.cacheA = slot;
					amSeen2 = 0x77 ^ 0x76;
				}
				if (Board.activeConfig != null && Board.activeConfig.skillId == slot.skillId && Board.activeConfig.ready) {
					Board.activeConfig = slot;
					apSeen2 = 0xE ^ 0xF;
				}
				if (Board.cacheC != null && Board.cacheC.skillId == slot.skillId && Board.cacheC.ready) {
					Board.cacheC = slot;
					aqSeen2 = 0x6E ^ 0x6F;
				}
				Board.pendingQueue.addElement(slot);
				slot.ready = (0xC0 ^ 0xC1) != 0;
			}
		}
		// Only in state 0 are caches without a fresh match cleared. State 0 tracks only cacheA, so
		// activeConfig and cacheC are always cleared there.
		if (this.state == 0) {
			if (amSeen1 == 0 && amSeen2 == 0) {
				Board.cacheA = null;
			}
			if (apSeen1 == 0 && apSeen2 == 0) {
				Board.activeConfig = null;
			}
			if (aqSeen1 == 0 && aqSeen2 == 0) {
				Board.cacheC = null;
			}
		}
		// State 0 collects the other kinds than 1, state 2 collects kind 1 at rank 1, state 3
		// collects kind 0, and any other state collects all available items.
		if (this.state == 0) {
			Board.allItems = Item2.collectOtherKinds(Board.oneByte);
		} else if (this.state == (0x61 ^ 0x63)) {
			Board.allItems = Item2.collectByKindAndRank(Board.oneByte, 0x76 ^ 0x77);
		} else if (this.state == (0x2F ^ 0x2C)) {
			Board.allItems = Item2.collectByKind(0x4C ^ 0x4C);
		} else {
			Board.allItems = Item2.collectAvailable();
		}
		// The first item with bonus 0 becomes focusedItem. If there is none, focusedItem keeps its
		// earlier value.
		for (int idx3 = 0x79 ^ 0x79; idx3 < Board.allItems.size(); idx3++) {
			Item2 tile = (Item2) Board.allItems.elementAt(idx3);
			if ((0x86 ^ 0x86) == tile.bonus) {
				Board.focusedItem = tile;
				return;
			}
		}
	}

    /**
     * Empties every slot, the skill caches cacheA and cacheD, the flags and the pool, stops the
     * snow, and rebuilds the lists. activeConfig and cacheC are kept.
     */
    private void resetBoard() {
        cacheA = null;
        infoLabel.label = TextUtil.parse("");
        midLayer = home;
        this.italic = false;
        minLength = 0;
        north = null;
        cacheD = null;
        quaternaryItem = null;
        bottomRegion = null;
        east = null;
        pool.removeAllElements();
        // flags and enabled2 both have six entries, so one loop clears both.
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
            enabled2[i] = false;
        }
        focusedItem = null;
        rebuildLists(true, false);
    }

    /**
     * Full reset after the state-5 countdown. mode returns to 5 and all four caches end up null.
     */
    private void resetAll() {
        if (state == 5) {
            midLayer = home;
        }
        italic = false;
        minLength = 0;
        active = false;
        // resetBoard rebuilds the lists before activeConfig and cacheC are cleared, so a second
        // rebuild follows without them.
        resetBoard();
        mode = (byte) 5;
        dirty2 = false;
        activeConfig = null;
        cacheC = null;
        focusedItem = null;
        rebuildLists(true, false);
    }

    public final void start2() {
        super.start2();
    }

    /**
     * Keeps the parent so paint draws it first and onDestroy steps it every tick.
     */
    public final void startWith(GameScreen4 parent) {
        this.cursor = parent;
        super.startWith(parent);
    }

    /**
     * True once all six slot flags are set, which paintSlots does as it draws each filled slot in
     * state 6.
     */
    static boolean allVisited(Board a1) {
        for (int i = 0; i < a1.flags.length; i++) {
            if (!a1.flags[i]) {
                return false;
            }
        }
        return true;
    }

    // Links position 6 to position 1, then each position to the next one.
    static void buildNodes(Board a1) {
        Object cur = null;
        // Each link gets a delay in its last argument: 3 for the first, then 6 + 2i. maxLength
        // ends at the last delay, so with seven slots the snow waits 6 + 2 * 5 = 16 ticks.
        JoinLink n6 = new JoinLink(a1.xPositions[6] + a1.cellSize2 / 2, a1.yPositions[6], a1.xPositions[1] + a1.cellSize2 / 2, a1.yPositions[1],
                100, 3, 3);
        a1.nodes.addElement(n6);
        for (int i = 1; i < a1.xPositions.length - 1; i++) {
            JoinLink link = new JoinLink(a1.xPositions[i] + a1.cellSize2 / 2, a1.yPositions[i], a1.xPositions[i + 1] + a1.cellSize2 / 2,
                    a1.yPositions[i + 1], 100, 3, 6 + (i << 1));
            a1.nodes.addElement(link);
            a1.maxLength = 6 + (i << 1);
        }
    }

	// True when one of the items checked for the board's mode has the same bonus as the given item.
	static boolean isWinningMove(final Board board, final Item2 item) {
		// The cases match the slots filled by mode: 1 is east, 3 is north, 4 is quaternaryItem, 5
		// is focusedItem and 6 is bottomRegion. Each case compares the other four slots' bonuses
		// with the item's and returns true on the first match. Mode 2 and any other value return
		// false.
		switch (board.mode) {
			case 1:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0x35 ^ 0x34) != 0;
				}
				break;
			case 3:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0xc5 ^ 0xc4) != 0;
				}
				break;
			case 4:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0x59 ^ 0x58) != 0;
				}
				break;
			case 5:
				if ((board.east != null && board.east.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.bottomRegion != null && board.bottomRegion.bonus == item.bonus)) {
					return (0xbe ^ 0xbf) != 0;
				}
				break;
			case 6:
				if ((focusedItem != null && focusedItem.bonus == item.bonus) || (board.north != null && board.north.bonus == item.bonus) || (board.quaternaryItem != null && board.quaternaryItem.bonus == item.bonus) || (board.east != null && board.east.bonus == item.bonus)) {
					return ((0xD7 ^ 0xd7) == 0);
				}
				break;
		}
		return (0x28 ^ 0x28) != 0;
	}

    // The board's "show the description" (LayoutUpdater): refreshLabels under its callers' name.
    final void computeLayout() {
        refreshLabels();
    }

    // Forgets the chosen skill slots and rebuilds the lists, as MenuCanvas2.clearSelection does before its
    // own rebuild when it lays out a mode.
    private void updateLayout() {
        cacheA = null;
        activeConfig = null;
        cacheC = null;
        cacheD = null;
        rebuildLists(true, false);
    }

    // The combine screen's own update state (StateProcessor): a pending update, a countdown with its reset value,
    // and a cooldown.
    public boolean pendingUpdate;
    public int timer;
    public int timerReset;
    public int cooldown;
}

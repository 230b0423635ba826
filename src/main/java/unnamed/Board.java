package unnamed;

import java.util.Vector;

public final class Board extends BaseCanvas {

    private static int screenWidth;
    private static int screenHeight;
    private static int screenLeft;
    private static int screenTop;
    private static Vector globalEntries = new Vector<>();
    private KineticScroller scroller = new KineticScroller();
    public KineticScroller mainScroller = new KineticScroller();
    private KineticScroller subScroller = new KineticScroller();
    private int boxX;
    private int boxY;
    private int boxWidth;
    private int boxHeight;
    private int rowHeight = 28;
    public int itemCount;
    private int selectedIndex;
    private int contentHeight;
    private int scrollOffset;
    private int focusIndex;
    public BaseCanvas focusCursor;
    public String[] lines;
    private String title;
    private Vector entries;
    public boolean visible;
    public byte state;
    private byte previousState;
    public boolean active;
    private boolean pressed;
    public boolean enabled;
    public boolean locked;
    public boolean opened;
    private int cursorY;
    public int cursorHeight;
    public int cursorOffset;
    public int lineHeight;
    private Button topButton;
    Button leftButton;
    Button centerButton;
    private Button rightButton;
    Button bottomButton;
    private boolean[] hiddenFlags;
    public boolean[] checked;
    private Vector history;
    private short pageIndex;
    private byte tabIndex;
    private byte tabCount;
    private Vector leftItems;
    private Vector rightItems;
    static Item2 sharedItem;
    public Item2 currentItem;
    public Item2 nextItem;
    public Item2 compareItem;
    public Item2 heldItem;
    private static Slot sourceSlot = null;
    private static Slot targetSlot = null;
    private static Slot swapSlot = null;
    static Slot activeSlot = null;
    private int[] optionX;
    private int[] optionY;
    private int[] baseX;
    private int[] baseY;
    boolean confirmed;
    private boolean dragging;
    private int labelX;
    private String message;
    private Vector messageLines;
    private int animTick;
    private int animFrame;
    private int animDelay;
    public byte mode;
    public byte subMode;
    public byte option;
    public static Vector queue = new Vector<>();
    public static boolean firstRun = true;
    private static short lastItemId = -1;
    private static short lastSlotId = -1;
    private static short lastPage = -1;
    private static byte startPage = 0;
    private static byte pageStep = 1;

    /* Resets the board. */
    public final void reset() {
        scroller.reset();
        history.removeAllElements();
        subScroller.reset();
        mainScroller.reset();
        leftItems.removeAllElements();
        rightItems.removeAllElements();
        entries.removeAllElements();
        globalEntries.removeAllElements();
        itemCount = 0;
        scrollOffset = 0;
        dragging = false;
        active = false;
        mode = 0;
        selectedIndex = 0;
        focusIndex = 0;
        if (GameContext.cellCount) {
            mode = -1;
            selectedIndex = -1;
            focusIndex = -1;
        }
        focusIndex = 0;
        if (GameContext.cellCount) {
            focusIndex = -1;
        }
    }

    /**
     * Initializes the board: lays out the option positions and focuses the center button.
     */
    public final void initialize(byte gameMode, boolean gameOpening) {
        state = 5;
        int left = screenLeft + screenWidth / 2 - 44;
        if (GameContext.cellCount) {
            left = screenLeft + screenWidth / 4 - 44;
        }
        int top = screenTop + 27 + (contentHeight - 28) / 2;
        centerButton.label = StringDecoder.decryptString("");
        title = StringDecoder.decryptString("");
        mode = 1;
        optionX = new int[5];
        baseX = new int[4];
        baseY = new int[4];
        optionY = new int[5];
        optionX[0] = left + 44 - 11;
        optionX[1] = optionX[0] - 48;
        optionX[3] = optionX[0] + 48;
        optionX[2] = optionX[0];
        optionY[0] = top - lineHeight / 2 + 3;
        // Keep the option column inside the top edge of the screen
        if (optionY[0] - 2 * lineHeight < screenTop + 27) {
            optionY[0] = screenTop + 27 + 2 * lineHeight;
        }
        optionY[2] = optionY[0] - 2 * lineHeight;
        optionY[1] = optionY[0] + 28;
        optionY[3] = optionY[0] + 28;
        baseX[0] = optionX[0];
        baseX[1] = optionX[1];
        baseX[2] = optionX[2];
        baseX[3] = optionX[3];
        baseY[0] = optionY[0];
        baseY[1] = optionY[1];
        baseY[2] = optionY[2];
        baseY[3] = optionY[3];
        labelX = left + 44 - 1;
        if (GameContext.frame) {
            optionY[2] = optionY[0] - 2 * lineHeight + 4;
            optionX[4] = optionX[0];
            optionY[4] = optionY[0] + 40;
        } else {
            optionX[4] = optionX[0];
            optionY[4] = optionY[0] + 50;
        }
        cursorY = baseY[0];
        cursorHeight = lineHeight;
        cursorOffset = 0;
        new StringBuffer(StringDecoder.decryptString(""))
                .append(5).toString();
        confirmed = false;
        currentSet = centerButton;
        updateLayout();
        setCurrentSet(true, false);
    }
}

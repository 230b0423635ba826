package unnamed;

import java.util.Vector;

public final class Board extends GameScreen4 {

    public int selectedIndex;
    public GameScreen4 parent;
    public byte mode;
    public boolean ready;
    public boolean busy;
    public boolean moving;
    public int cellSize2;
    Layer homeLayer;
    Layer textLayer;
    private boolean[] flags;
    public boolean[] marks;
    private Vector fontList;
    private Vector nodes;
    static Item2 focusedItem;
    public Item2 north;
    public Item2 quaternaryItem;
    public Item2 bottomRegion;
    public Item2 auxiliaryItem;
    private static Asset primaryAsset = null;
    private static Asset secondaryAsset = null;
    private static Asset tertiaryAsset = null;
    static Asset sharedAsset = null;
    private int[] xPositions;
    private int[] yPositions;
    private int maxLength;
    private int minLength;
    public byte state;

    private void resetBoard() {
        primaryAsset = null;
        textLayer.content = TextUtil.parse("");
        currentLayer = homeLayer;
        this.busy = false;
        minLength = 0;
        north = null;
        sharedAsset = null;
        quaternaryItem = null;
        bottomRegion = null;
        auxiliaryItem = null;
        fontList.removeAllElements();
        for (int i = 0; i < flags.length; i++) {
            flags[i] = false;
            marks[i] = false;
        }
        focusedItem = null;
        rebuild(true, false);
    }

    private void resetAll() {
        if (mode == 5) {
            currentLayer = homeLayer;
        }
        busy = false;
        minLength = 0;
        moving = false;
        resetBoard();
        state = (byte) 5;
        ready = false;
        secondaryAsset = null;
        tertiaryAsset = null;
        focusedItem = null;
        rebuild(true, false);
    }

    public final void refresh() {
        super.refresh();
    }

    public final void setParent(GameScreen4 parent) {
        this.parent = parent;
        super.setParent(parent);
    }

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
}

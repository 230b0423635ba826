package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Board extends GameScreen4 {
    private static int marginLeft;
    private static int originY;
    private static int gridX;
    private static int gridY;
    private int lineCount;
    private int columnCount;
    private int rowHeight;
    private int spacing;
    public int selectedIndex;
    private int leftEdge;
    private int offsetY;
    private int bottomEdge;
    public String[] labels;
    private String title;
    private Vector children;
    public boolean wrapping;
    public boolean dirty2;
    public boolean active;
    private int lastPage;
    public int cellSize2;
    private MenuItem hudLabel;
    MenuItem boardLabel;
    MenuItem infoLabel;
    private MenuItem statusLabel;
    MenuItem counterLabel;
    private boolean[] flags;
    public boolean[] enabled2;
    private Vector pool;
    private short typeCode;
    private byte codeA;
    private byte codeB;
    private Vector columnList;
    private Vector nodes;
    private int[] xPositions;
    private int[] yPositions;
    private String fontName;
    private Vector history;
    private int tally;
    private int maxLength;
    public byte phase;
    public byte mode;

    public Board() {
        String[] labelArray = new String[0xa ^ 0xb];
        labelArray[0x8a ^ 0x8a] = StringDecoder.text("");
        labels = labelArray;
        title = StringDecoder.text("");
        children = new Vector();
        cellSize2 = 0x8c ^ 0x9a;
        new Vector();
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
        rowHeight = marginLeft;
        if (GameState.compact
                && marginLeft == (0xa ^ 0x126)) {
            lineCount = gridX + marginLeft / (0x93 ^ 0x91);
            columnCount = gridY + (0x8d ^ 0xba);
            rowHeight = marginLeft / (0x36 ^ 0x34) - (0x1d ^ 0x15);
            spacing = originY - (0x55 ^ 0x63);
        }
        offsetY = originY - (0x73 ^ 0x45);
        counterLabel = new MenuItem(StringDecoder.text(""),
                new TurnHandler(this));
        statusLabel = new MenuItem(StringDecoder.text(""),
                new NoOpTask2(this));
        infoLabel = new MenuItem(StringDecoder.text(""),
                new DeviceLevelTask(this));
        hudLabel = new MenuItem(StringDecoder.text(""),
                new StateUpdater(this));
        boolean compactMode = GameState.compact;
        boardLabel = new MenuItem(StringDecoder.text(""),
                new CommandBatch(this));
        bottomLayer = hudLabel;
        midLayer = boardLabel;
        leftEdge = 0xaf ^ 0xaf;
        if (GameState.compact) {
            leftEdge = -1;
            phase = -1;
            bottomEdge = -1;
        }
        bottomEdge = 0x2b ^ 0x2b;
        if (GameState.compact) {
            bottomEdge = -1;
        }
    }

    public final void setup(int typeCode, int codeA, int codeB) {
        GameState.refresh();
        this.typeCode = (short) typeCode;
        this.codeA = (byte) codeA;
        this.codeB = (byte) codeB;
        Board board = this;
        int halfSize = ImageTable.sizes[0x8a
                ^ 0x8a][0x87 ^ 0x8d] / (0x6d ^ 0x6f);
        board.midLayer = board.statusLabel;
        board.infoLabel.caption = StringDecoder.text("");
        NodeMarker marker = new NodeMarker(board.xPositions[0x67
                ^ 0x65] + halfSize - (0x91 ^ 0x95),
                board.lastPage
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
                        board.lastPage
                        + board.cellSize2
                        / (0xc5 ^ 0xc7) - (0xbf ^ 0xb5), 0x69 ^ 0x41, 0x82 ^ 0x80);
                board.nodes.addElement(link);
            }
        }
        dirty2 = (0x7b ^ 0x7a) != 0;
    }

    private void paintNodes(Graphics graphics) {
        for (int index = 0xbc ^ 0xbc; index < nodes.size(); index++) {
            JoinLink link;
            (link = (JoinLink) nodes.elementAt(index))
                    .paint(graphics);
        }
    }
}

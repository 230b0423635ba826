/*
 * Keeps the client's shared resources in static fields: placeholder images sized to the regions
 * callers cut, server templates in tables keyed by id, and effect frames and part sprites made on
 * first lookup and cached. Several lookups with different names all go through one method, so
 * changing getTemplate, getConfig, random or randomBetween changes every alias. loadLevel replaces
 * the tile images, while flush and its aliases only empty the monster-kind slots.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The client's shared resources: its images, the templates the server sends (items, skills,
 * monster kinds), the drawing helpers of panels, frames and icons, and the random helpers.
 * Resource names are hidden, so no file can stand at them: each image here is a blank
 * placeholder as large as the regions its callers cut from it.
 */
public class ImageBank {

    // Images drawn whole (any size will do).
    public static Image banner = blank(16, 16);
    public static Image hudImage = blank(16, 16);
    public static Image arrow = blank(16, 16);
    public static Image whiteOver = blank(16, 16);
    public static Image spriteSheet = blank(16, 16);
    public static Image shadowImage = blank(16, 16);
    public static Image markerImage = blank(16, 16);
    // One cell of the 10x10 grid of 16 px cells.
    public static Image cellImage = blank(16, 16);
    // Rows of 12x12.
    public static Image image = blank(12, 12 * 20);
    // Icons of 11x11, one under the other.
    public static Image icons = blank(11, 11 * 64);
    // Icons of 16x16 side by side (x = id << 4).
    public static Image iconSheet = blank(16 * 256, 16);
    // Frames of 24x24, one under the other.
    public static Image effectSheet = blank(24, 24 * 5);
    // 0: a tab corner of 18x19; 1, 2: drawn whole.
    public static Image[] images = new Image[] { blank(18, 19), blank(16, 16), blank(16, 16) };
    // The same images under the name CountdownEntity uses.
    public static Image[] x = images;
    // What a lookup gives when it finds no image.
    public static final Image EMPTY = blank(1, 1);

    // The level's tile colours (1 px per tile, one under the other) and its 16x16 tiles.
    public static Image tileImage;
    /**
     * Both level images stay null until the first loadLevel call, so a level cannot be drawn
     * before then.
     */
    public static Image overlayImage;

    // Strips of 16x16 frames.
    public static ImageStrip hud = new ImageStrip(blank(16, 16 * 4), 16, 16);
    /**
     * hud and sheet each cut 16x16 frames from a 16x64 source, which leaves room for four frames.
     */
    public static ImageStrip sheet = new ImageStrip(blank(16, 16 * 4), 16, 16);
    /**
     * Null until tick first runs; later tick calls keep the first strip whatever id they pass.
     */
    public static ImageStrip overlay;

    // Border colours of a panel, outer to inner.
    public static int[] frameColors = new int[] { 0x5CE0D0, 0x08BEAA, 0x066E62 };

    /**
     * These texts are decoded once, when the class is first used, and are shared from then on.
     */
    public static String placeholderText = StringDecoder.decryptString("");
    public static String specialItemName = StringDecoder.decryptString("");
    public static String specialItemDescription = StringDecoder.decryptString("");
    public static String textSuffix = StringDecoder.decryptString("");
    public static String unitText = StringDecoder.decryptString("");
    public static String separator = StringDecoder.decryptString("");
    // By target (the same index as Item2's titles).
    public static String[] animators = new String[] { StringDecoder.decryptString(""), StringDecoder.decryptString(""),
            StringDecoder.decryptString(""), StringDecoder.decryptString(""), StringDecoder.decryptString(""),
            StringDecoder.decryptString("") };
    // Destination names by id (RegionTable.xs).
    public static String[] names = new String[256];
    // What an NPC of each type says.
    private static String[] typeTexts = new String[32];

    // Templates sent by the server.
    // Monster kinds by type index; allocated by the code that reads their count.
    public static LookupEntry[] entries;
    // Item templates (MonsterData) by item id.
    public static Hashtable templates = new Hashtable();
    // Skill templates (GameConfig), in the server's order.
    public static Vector configs = new Vector();
    // Arrays of item templates (MonsterData[]).
    public static Vector groups = new Vector();
    // By item type slot; allocated by the code that reads them.
    public static Tier[] tiers;
    // Destination tables (RegionTable) by map id.
    public static Hashtable regionTables = new Hashtable();
    // Effect frames (SpriteFrame2) by kind.
    private static Hashtable frames = new Hashtable();
    // Character part sprites (TileSprite) by kind and id.
    private static Hashtable sprites = new Hashtable();

    /**
     * Made on the first getImage call and shared by every id, so only one 128x2048 buffer is ever
     * allocated.
     */
    private static Image effectImage;
    /**
     * The id set by select and read by currentImage; it is 0 until select is called.
     */
    private static int current;

    static {
        // Every destination name (ids 0 to 255) and type text (types 0 to 31) is filled at class
        // load, so lookups inside those ranges never give null.
        for (int i = 0; i < names.length; i++) {
            names[i] = StringDecoder.decryptString("");
        }
        for (int i = 0; i < typeTexts.length; i++) {
            typeTexts[i] = StringDecoder.decryptString("");
        }
    }

    /** A slot's tier: its time, its tag and the level it requires. */
    public static final class Tier {
        public int timeValue;
        public int tagValue;
        public short id;
    }

    /**
     * The int array starts all zero and alpha processing is on, so every pixel is ARGB 0, which is
     * fully transparent.
     */
    static Image blank(int width, int height) {
        return Image.createRGBImage(new int[width * height], width, height, true);
    }

    // Images

    // The effect image of an id (frame sizes in FrameTable.frameData). Every id has the same blank
    // placeholder, large enough for every frame the callers cut from it.
    public static Image getImage(int id) {
        // Lazily created and then reused, so the id never changes which image comes back.
        if (effectImage == null) {
            effectImage = blank(128, 2048);
        }
        return effectImage;
    }

    public static void select(int id) {
        current = id;
    }

    public static Image currentImage() {
        return getImage(current);
    }

    // Loads the tiles of a level.
    public static void loadLevel(int levelNum) {
        // Each call replaces the previous level's images with new ones of the same size: 1x256 for
        // tile colours and 16x4096 for 256 tiles of 16x16.
        tileImage = blank(1, 256);
        overlayImage = blank(16, 16 * 256);
    }

    // Makes the strip of the given image id the overlay, once.
    public static void tick(int id) {
        // Only the first call builds the strip. Because getImage returns one image for every id, a
        // later id would give the same strip anyway.
        if (overlay == null) {
            overlay = new ImageStrip(getImage(id), 16, 16);
        }
    }

    // Lets go of the monster kinds, which are asked for again when next seen.
    public static void flush() {
        // Nulls each slot but keeps the array and its length, so type indexes stay valid and give
        // null until that kind is sent again. A null array is skipped.
        if (entries != null) {
            for (int i = 0; i < entries.length; i++) {
                entries[i] = null;
            }
        }
    }

    // TileMap.clearAll calls these next to flush() on a map change; what else they let go of is not in
    // the code, so each does what flush() does.
    public static void reset() {
        flush();
    }

    public static void clear() {
        flush();
    }

    public static void refresh() {
        flush();
    }

    // The names the image builders are called by (BitmapFont, SpriteSheet2).
    public static Image loadFromBytes(byte[] png, byte[] mask) {
        return fromBytes(png, mask);
    }

    public static Image createImage(byte[] png, byte[] mask) {
        return fromBytes(png, mask);
    }

    public static Image fromBytes(byte[] png) {
        return Image.createImage(png, 0, png.length);
    }

    // A PNG and its alpha mask, one byte per pixel, row by row.
    public static Image fromBytes(byte[] png, byte[] mask) {
        // Image.createImage throws IllegalArgumentException when the bytes cannot be decoded.
        Image source = Image.createImage(png, 0, png.length);
        if (mask == null) {
            return source;
        }
        // The mask needs at least width * height bytes; a shorter one throws
        // ArrayIndexOutOfBoundsException inside the loop.
        int width = source.getWidth();
        int height = source.getHeight();
        int[] argb = new int[width * height];
        // A scanlength equal to width packs the rows back to back, which matches the mask's row
        // order.
        source.getRGB(argb, 0, width, 0, 0, width, height);
        for (int i = 0; i < argb.length; i++) {
            // Keeps the PNG's RGB and takes alpha from the mask; & 0xFF turns the signed byte -1
            // into 255. For example, pixel 0x00336699 with mask byte -1 becomes 0xFF336699
            // (opaque), and with mask byte 0 becomes fully transparent.
            argb[i] = (argb[i] & 0xFFFFFF) | ((mask[i] & 0xFF) << 24);
        }
        return Image.createRGBImage(argb, width, height, true);
    }

    // An immutable copy of a mutable image.
    public static Image convertImage(Image source) {
        return Image.createImage(source);
    }

    // Templates

    public static MonsterData getTemplate(int itemId) {
        // The id is boxed to match the Integer keys. An unknown id gives null, so computeStats and
        // ItemEntry.paint need an id that already has a template.
        return (MonsterData) templates.get(new Integer(itemId));
    }

    // The same lookup under the names its callers use.
    public static MonsterData getMonsterData(int itemId) {
        return getTemplate(itemId);
    }

    public static MonsterData find(int itemId) {
        return getTemplate(itemId);
    }

    public static MonsterData findMonster(int itemId) {
        return getTemplate(itemId);
    }

    public static MonsterData getInfo(int itemId) {
        return getTemplate(itemId);
    }

    public static MonsterData getMonster(int itemId) {
        return getTemplate(itemId);
    }

    /**
     * Linear scan in the server's order. With duplicate indexes the earlier config wins; no match
     * gives null.
     */
    public static GameConfig getConfig(int id) {
        for (int i = 0; i < configs.size(); i++) {
            GameConfig config = (GameConfig) configs.elementAt(i);
            if (config.index == id) {
                return config;
            }
        }
        return null;
    }

    public static GameConfig findConfig(int id) {
        return getConfig(id);
    }

    // The destinations of the current map, or null.
    public static RegionTable findRegionTable() {
        // Keyed by the current TileMap.levelId, so the result follows map changes without any call
        // here.
        return (RegionTable) regionTables.get(new Integer(TileMap.levelId));
    }

    public static SpriteFrame2 getFrame(int kind) {
        // On first request a new frame is made and stored, so the same SpriteFrame2 is returned
        // every later time and never null. getOffsetY and getHeight read whatever that object
        // holds.
        Integer key = new Integer(kind);
        SpriteFrame2 frame = (SpriteFrame2) frames.get(key);
        if (frame == null) {
            frame = new SpriteFrame2();
            frame.imageId = (short) kind;
            frames.put(key, frame);
        }
        return frame;
    }

    public static int getOffsetY(int kind) {
        return getFrame(kind).anchorY;
    }

    public static int getHeight(int kind) {
        return getFrame(kind).height;
    }

    public static TileSprite getSprite(int kind, int id) {
        // Kind goes in the high 16 bits and id in the low 16; for example kind 3 and id 7 give key
        // 0x00030007. Masking keeps a negative id out of the kind bits, so only the id's low 16
        // bits count.
        Integer key = new Integer((kind << 16) | (id & 0xFFFF));
        TileSprite sprite = (TileSprite) sprites.get(key);
        if (sprite == null) {
            sprite = new TileSprite(kind, id);
            sprites.put(key, sprite);
        }
        return sprite;
    }

    // The ten stats of an item: its template's values (no rule for the rank or kind is known).
    public static int[] computeStats(int rank, int itemId, int kind) {
        // The template's shorts are copied into a new int array, so callers can change the result
        // without touching the template.
        short[] base = getTemplate(itemId).slots;
        int[] stats = new int[base.length];
        for (int i = 0; i < base.length; i++) {
            stats[i] = base[i];
        }
        return stats;
    }

    public static String textFor(int type) {
        return typeTexts[type];
    }

    // One signed value of an index block.
    public static int readValue(DataInputStream in) throws IOException {
        // Reads one sign-extended byte, so the range is -128 to 127 and byte 0xFF reads as -1.
        return in.readByte();
    }

    // Drawing

    // A panel: the body and a border of three lines.
    public static void drawPanel(Graphics g, int x, int y, int width, int height) {
        // The body is filled first so the three border outlines drawn after it stay on top.
        g.setColor(0x043A34);
        g.fillRect(x, y, width, height);
        for (int i = 0; i < 3; i++) {
            g.setColor(frameColors[i]);
            // Each pass insets by i on every side and shrinks by 2i; the -1 is there because
            // drawRect covers width + 1 pixels. A 40x20 panel gets outlines spanning 40x20, 38x18
            // and 36x16 pixels.
            g.drawRect(x + i, y + i, width - (i << 1) - 1, height - (i << 1) - 1);
        }
    }

    // A panel with a title band of titleHeight and, when split, a second line splitOffset below it.
    public static void drawPanel(Graphics g, int x, int y, int width, int height, int titleHeight, String title,
                                 boolean split, int splitOffset) {
        drawPanel(g, x, y, width, height);
        g.setColor(frameColors[1]);
        if (titleHeight > 0) {
            // Lines run from x + 3 to x + width - 4, inside the three border lines. A titleHeight
            // of 0 or less draws no band line.
            g.drawLine(x + 3, y + titleHeight, x + width - 4, y + titleHeight);
        }
        if (split) {
            // The split line is drawn even without a title band; it then sits splitOffset below
            // the top.
            g.drawLine(x + 3, y + titleHeight + splitOffset, x + width - 4, y + titleHeight + splitOffset);
        }
        if (title != null) {
            BitmapFont.boldFont.drawString(g, title, x + width / 2, y + 5, 2);
        }
    }

    // The bar under a selected row.
    public static void drawHighlight(Graphics g, int x, int y, int width, int height) {
        g.setColor(frameColors[1]);
        g.fillRect(x, y, width, height);
    }

    // A box round a slot, with a mark that runs round it one pixel a frame.
    public static void drawCooldown(Graphics g, int x, int y, int width, int height, int frame, int color,
                                    int markColor) {
        g.setColor(color);
        g.drawRect(x, y, width - 1, height - 1);
        // The mark's path has 2 * (across + down) positions and the frame wraps around it. For a
        // 10x6 box, across is 9, down is 5 and the cycle is 28: frame 30 gives p 2, on the top
        // edge at x + 2, and frame 12 gives the right edge at y + 3. A 1x1 box makes the cycle 0,
        // and the modulo then throws ArithmeticException. A negative frame gives a negative p.
        int across = width - 1;
        int down = height - 1;
        int p = frame % ((across + down) << 1);
        int px;
        int py;
        if (p < across) {
            px = x + p;
            py = y;
        } else if (p < across + down) {
            px = x + across;
            py = y + p - across;
        } else if (p < (across << 1) + down) {
            // The bottom edge is walked right to left and the left edge bottom to top, so the mark
            // runs clockwise.
            px = x + across - (p - across - down);
            py = y + down;
        } else {
            px = x;
            py = y + down - (p - (across << 1) - down);
        }
        g.setColor(markColor);
        // A 3x3 square centred on the path point.
        g.fillRect(px - 1, py - 1, 3, 3);
    }

    // drawFrame with a box only is the panel (PuzzleScreen, ListItem2, ScrollingTextItem, TextPopup).
    public static void drawFrame(Graphics g, int x, int y, int width, int height) {
        drawPanel(g, x, y, width, height);
    }

    // A region of an effect image.
    public static void drawFrame(Graphics g, int id, int srcX, int srcY, int width, int height, int x, int y,
                                 int anchor) {
        // Transform 0 draws the region unrotated. The region must lie inside the shared 128x2048
        // image, or drawRegion throws IllegalArgumentException.
        g.drawRegion(getImage(id), srcX, srcY, width, height, 0, x, y, anchor);
    }

    public static void drawIcon(Graphics g, int id, int x, int y) {
        // The default anchor centres the icon on x, y.
        drawIcon(g, id, x, y, Graphics.HCENTER | Graphics.VCENTER);
    }

    public static void drawIcon(Graphics g, int id, int x, int y, int anchor) {
        // id << 4 is id * 16, so id 5 starts at x 80. The sheet holds ids 0 to 255; any other id
        // falls outside it and drawRegion throws.
        g.drawRegion(iconSheet, id << 4, 0, 16, 16, 0, x, y, anchor);
    }

    // A character part whose own image is missing: the kind's first sprite, if that one is loaded.
    public static void drawCell(Graphics g, int x, int y, int frameIndex, int cellIndex, int kind) {
        // getSprite creates sprite 0 if it is absent, so it is never null; nothing is drawn until
        // that sprite's image is set.
        TileSprite fallback = getSprite(kind, 0);
        if (fallback.image != null) {
            fallback.drawCell(g, x, y, frameIndex, cellIndex);
        }
    }

    // Geometry

    // Whether [ax1, ax2] x [ay1, ay2] and [bx1, bx2] x [by1, by2] overlap.
    public static boolean overlaps(int ax1, int ax2, int bx1, int bx2, int ay1, int ay2, int by1, int by2) {
        // Bounds are inclusive, so rectangles that only share an edge count as overlapping. The
        // arguments are both x ranges first, then both y ranges.
        return ax1 <= bx2 && bx1 <= ax2 && ay1 <= by2 && by1 <= ay2;
    }

    // Random: GameState's one random source.

    // 0 to n - 1.
    public static int random(int n) {
        return GameState.randomInt(n);
    }

    // from to to, both included, in either order.
    public static int randomBetween(int from, int to) {
        // The swap lets callers pass the bounds in any order: randomBetween(9, 3) asks GameState
        // for 3 to 9.
        if (to < from) {
            int swap = from;
            from = to;
            to = swap;
        }
        return GameState.randomBetween(from, to);
    }

    // random(n) under the names its callers use.
    public static int randomInt(int n) {
        return random(n);
    }

    public static int get(int n) {
        return random(n);
    }

    public static int chance(int n) {
        return random(n);
    }

    public static int m(int n) {
        return random(n);
    }

    // randomBetween under the name Crawler uses.
    public static int cooldownFor(int from, int to) {
        return randomBetween(from, to);
    }
}

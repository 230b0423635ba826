/*
 * Reads a level from a byte stream into static tile and cell arrays, overlay tiles, effect
 * sprites, grouped text labels and per-cell Marker records, then paints the tile layers and
 * answers per-pixel queries. loadLevel must run before paintLayer, paintMarkers, isBlocked,
 * isTileType or markerAt, because they index the tiles, cells, markers and pendingList it builds.
 * tileLookup is never assigned here, yet loadLevel indexes it for every non-empty tile, so it must
 * be filled first. All state is static and is shared with GameState, ImageBank and GameScreen3.
 * Tiles are 16 pixels square: a pixel is shifted right by tileShift to get its cell, and a cell
 * index is y * width + x.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Loads a level's tile grid, overlay tiles, effects, labels and markers from a
 * resource or a byte array, and draws the tile layers.
 */
public final class TileMap {
    /**
     * Map size in tiles, each read as one byte by loadLevel.
     */
    public static int width;
    public static int height;
    /**
     * Map size in pixels, the tile counts times 16.
     */
    public static int pixelWidth;
    public static int pixelHeight;
    /**
     * EffectSprite objects read by loadLevel; emptied at the start of each load.
     */
    public static Vector effects = new Vector();
    /**
     * TextItem objects, one per group of neighbouring markers.
     */
    public static Vector labels = new Vector();
    /**
     * Base tile index per cell in row-major order; 255 means no tile.
     */
    public static short[] tiles;
    /** Per-cell flags: bit 2 = blocked, >= 2000000000 = index into pendingList + 2000000000 */
    public static int[] cells;
    /**
     * Maps a tile index to the flag word copied into cells.
     */
    public static int[] tileLookup;
    /**
     * One pixel per cell, width by height, drawn at the end of loadLevel.
     */
    public static Image mapImage;
    public static short levelId = 0;
    public static byte mode = -1;
    /**
     * Reset to zero by clearAll.
     */
    public static int elapsed = 0;
    /**
     * Overlay tiles keyed by Integer cell index (y * width + x); a later entry for the same cell
     * replaces the earlier one.
     */
    private static Hashtable markers = new Hashtable();
    /**
     * Marker records in the order they are read; cells stores each position plus 2000000000 so
     * markerAt can find it again.
     */
    private static Vector pendingList = new Vector();
    public static boolean flagged;
    // No move request goes out while set (PacketWriter.requestMove); PlayerSprite reads keyMode.
    public static boolean moveLocked;
    public static boolean keyMode;
    /**
     * Tile size in pixels as a power of two: 4 gives 16.
     */
    private static int tileShift = 4;

    /**
     * Resets the ImageBank caches, drops the per-cell Marker list and rebuilds the shared object
     * list so it holds only the channel and, when present, its tileIndices. The objects are
     * cleared before the channel is added back, so the channel is not lost. SpriteAnimation gets a
     * fresh array of ten image slots.
     */
    public static void clearAll() {
        ImageBank.reset();
        ImageBank.clear();
        ImageBank.flush();
        ImageBank.refresh();
        pendingList.removeAllElements();
        GameState.sharedState.objects.removeAllElements();
        GameState.sharedState.pending.removeAllElements();
        GameState.sharedState.objects.addElement(GameState.sharedState.channel);
        if (GameState.sharedState.channel.tileIndices != null) {
            GameState.sharedState.objects.addElement(GameState.sharedState.channel.tileIndices);
        }
        SpriteAnimation.images = new Image[10];
        elapsed = 0;
    }

    /**
     * Reads, in order: a size header, the base tiles, rectangular overlay blocks, single overlay
     * tiles, effect triples, a flag byte, the markers, then the cursors. It reads from levelData
     * when it is given, otherwise from a class resource whose name ends with levelNum. The
     * one-pixel-per-cell mapImage is then drawn, and the shared state and touch grid are updated.
     */
    public static void loadLevel(int levelNum, byte[] levelData) {
        try {
            // Earlier level data is dropped before reading, so none of it carries into the new
            // level.
            ImageBank.overlayImage = null;
            ImageBank.loadLevel(levelNum);
            tiles = null;
            mapImage = null;
            cells = null;
            effects.removeAllElements();
            labels.removeAllElements();
            pendingList.removeAllElements();
            levelId = (short) levelNum;
            InputStream src = null;
            DataInputStream in;
            if (levelData == null) {
                // The resource is looked up through the class of the object returned here, with a
                // name built from a string plus the level number.
                Object cls = StringDecoder.decryptString("");
                src = cls.getClass().getResourceAsStream(
                        new StringBuffer(StringDecoder.decryptString("")).append(levelNum).toString());
                in = new DataInputStream(src);
            } else {
                ByteArrayInputStream bais = new ByteArrayInputStream(levelData);
                in = new DataInputStream(bais);
            }

            // Each read returns 0 to 255, or -1 at the end of the stream.
            width = in.read();
            height = in.read();
            pixelWidth = width << 4; // 16x16 tiles
            pixelHeight = height << 4;
            tiles = new short[width * height];
            markers.clear();
            cells = new int[width * height];
            // One byte per cell. 254 is folded into 255 (empty). Non-empty cells take their flag
            // word from tileLookup, and empty cells keep 0.
            for (int i = 0; i < width * height; i++) {
                tiles[i] = (short) in.read();
                if (tiles[i] == 254) {
                    tiles[i] = 255;
                }
                if (tiles[i] != 255 && tiles[i] != -1) {
                    cells[i] = tileLookup[tiles[i]];
                }
            }

            // rectangular blocks of overlay tiles
            int x;
            // Each block is x, y, w, h followed by w * h tile bytes, row by row; the list ends
            // when an x byte is 255. Example: x=2, y=3, w=2, h=1 reads tiles for cells (2,3) and
            // (3,3).
            for (; (x = in.read()) != 255;) {
                int y = in.read();
                int w = in.read();
                int h = in.read();
                for (int j = y; j < y + h; ++j) {
                    for (int k = x; k < x + w; ++k) {
                        short t = (short) in.read();
                        if (t != 255) { // 255 marks an empty tile
                            // offsetZ holds the tile index and offsetX/offsetY its cell position.
                            ShortVector3 v3 = new ShortVector3();
                            v3.offsetY = (short) j;
                            v3.offsetX = (short) k;
                            v3.offsetZ = t;
                            markers.put(new Integer(j * width + k), v3);
                        }
                    }
                }
            }

            // single overlay tiles
            while ((x = in.read()) != 255) {
                int y = in.read();
                short t = (short) in.read();
                if (t != 255) {
                    ShortVector3 v3 = new ShortVector3();
                    v3.offsetY = (short) y;
                    v3.offsetX = (short) x;
                    v3.offsetZ = t;
                    markers.put(new Integer(y * width + x), v3);
                }
            }

            // effect sprites
            Vector ItemsEffects = new Vector();
            // Triples of x, y and a third value, ending at an x byte of 254 or 255.
            while (true) {
                if ((x = in.read()) == 254) {
                    x = 255;
                }
                if (x == 255) {
                    break;
                }
                int y = in.read();
                ItemsEffects.addElement(new EffectSprite(x, y, in.read()));
            }
            for (int i = 0; i < ItemsEffects.size(); ++i) {
                effects.addElement(ItemsEffects.elementAt(i));
            }

            // Only the byte value 1 sets flagged.
            flagged = in.read() == 1;

            // markers; neighbouring ones are grouped and each group gets a label
            int pack = in.read();
            Vector xs = new Vector();
            Vector ys = new Vector();
            int baseX = -1;
            int baseY = -1;
            int step = -1;
            int prevX = 0;
            int prevY = 0;
            int i;
            for (i = 0; i < pack; ++i) {
                x = in.read();
                int y = in.read();
                // The first marker starts a group and becomes its base.
                if (step == -1) {
                    step = 0;
                    baseX = x;
                    baseY = y;
                    xs.addElement(new StringBuffer(String.valueOf(x)).toString());
                    ys.addElement(new StringBuffer(String.valueOf(y)).toString());
                    prevY = y;
                    prevX = x;
                } else if (x == baseX && y != baseY && GeometryUtil.abs(y - prevY) <= 1) {
                    xs.addElement(new StringBuffer(String.valueOf(x)).toString());
                    ys.addElement(new StringBuffer(String.valueOf(y)).toString());
                    prevY = y;
                    prevX = x;
                } else if (y == baseY && x != baseX && x - prevX <= 1) {
                    xs.addElement(new StringBuffer(String.valueOf(x)).toString());
                    ys.addElement(new StringBuffer(String.valueOf(y)).toString());
                    prevY = y;
                    prevX = x;
                } else if ((x != baseX && y != baseY) || GeometryUtil.abs(y - prevY) > 1 || x - prevX > 1) {
                    // The label sits at the midpoint of the group's min and max cells in pixels.
                    // Example: xs 4,5,6 and ys 10 give px = 16*(4+6)/2 = 80 and py = 160.
                    int mi = minValue(xs);
                    int mj = minValue(ys);
                    int px;
                    int py;
                    if (xs.size() > 1) {
                        px = 16 * (mi
                                + maxValue(xs));
                        py = 16 * (mj
                                + maxValue(ys));
                        px /= 2;
                        py /= 2;
                    } else {
                        px = mi << 4;
                        py = mj << 4;
                    }
                    // Only maps of at least 20 by 20 tiles shift labels. Within 3 columns of
                    // either side edge a label moves 32 pixels inward and 16 up; otherwise it
                    // moves 8 right. Near the top it moves 32 down, near the bottom 32 up,
                    // overriding the sideways offset; otherwise it moves 24 down. Example:
                    // (80,160) on a 30 by 30 map becomes (88,184).
                    int dx = 0;
                    if (width >= 20 && height >= 20) {
                        if (px / 16 < 3) {
                            px += 32;
                            py -= 16;
                        } else if (px / 16 >= width - 3) {
                            px -= 32;
                            py -= 16;
                        } else {
                            dx = 8;
                        }
                        if (py / 16 < 4) {
                            py += 32;
                            dx = 4;
                        } else if (py / 16 > height - 4) {
                            py -= 32;
                            dx = -5;
                        } else {
                            py += 24;
                        }
                    }
                    TextItem el = new TextItem(StringDecoder.decryptString(""),
                            px + dx, py);
                    labels.addElement(el);
                    xs.removeAllElements();
                    ys.removeAllElements();
                    baseY = y;
                    baseX = x;
                    prevY = y;
                    prevX = x;
                    step = 0;
                    xs.addElement(new StringBuffer(String.valueOf(x)).toString());
                    ys.addElement(new StringBuffer(String.valueOf(y)).toString());
                }
                // Replaces the tileLookup flags of this cell. i matches the Marker's position in
                // pendingList because both are added in the same order.
                cells[y * width + x] = i + 2000000000;
                int[] idBytes = new int[2];
                idBytes[0] = in.read();
                idBytes[1] = in.read();
                short mask = 0;
                // 16-bit id, high byte stored second
                for (int bit = 1; bit >= 0; --bit) {
                    // Example: bytes 0x34 then 0x12 give mask 0x1234.
                    mask = (short) (mask << 8 | 0xff & idBytes[bit]);
                }
                // Java evaluates arguments left to right, so the first of these two reads is the
                // second argument.
                Marker pending = new Marker(mask, in.read(), in.read());
                pendingList.addElement(pending);
            }
            // Closes the last group the same way, except the top and bottom limits are 3 rows
            // instead of 4. With no markers, minValue returns 10000 and a label is still added.
            int fi = minValue(xs);
            int fj = minValue(ys);
            int fx;
            int fy;
            if (xs.size() > 1) {
                fx = 16 * (fi
                        + maxValue(xs));
                fy = 16 * (fj
                        + maxValue(ys));
                fx /= 2;
                fy /= 2;
            } else {
                fx = fi << 4;
                fy = fj << 4;
            }
            int fdx = 0;
            if (width >= 20 && height >= 20) {
                if (fx / 16 < 3) {
                    fx += 32;
                    fy -= 16;
                } else if (fx / 16 >= width - 3) {
                    fx -= 32;
                    fy -= 16;
                } else {
                    fdx = 8;
                }
                if (fy / 16 < 3) {
                    fy += 32;
                    fdx = 4;
                } else if (fy / 16 > height - 3) {
                    fy -= 32;
                    fdx = -5;
                } else {
                    fy += 24;
                }
            }
            TextItem fl = new TextItem(StringDecoder.decryptString(""), fx + fdx, fy);
            labels.addElement(fl);
            // A count byte, then three bytes per cursor. When a cursor's slot matches the active
            // piece, its idX and idY are copied onto that piece.
            i = in.read();
            ResourcePack pack2 = new ResourcePack(StringDecoder.decryptString(""), null);
            if (GameState.sharedState != null) {
                for (int m = 0; m < i; ++m) {
                    CacheCursor cursor = new CacheCursor(in.read(), in.read(), in.read(), pack2);
                    if (GameScreen3.activePiece != null && GameScreen3.activePiece.slot == cursor.slot) {
                        GameScreen3.activePiece.idX = cursor.idX;
                        GameScreen3.activePiece.idY = cursor.idY;
                    }
                    GameState.sharedState.objects.addElement(cursor);
                }
            }
            pack2.close();
            ResourcePack.release();
            // Overlay tiles take precedence over the base tile. Each cell copies the one-pixel
            // region at row t of ImageBank.tileImage.
            mapImage = Image.createImage(width, height);
            Graphics gMap = mapImage.getGraphics();
            for (x = 0; x < width; ++x) {
                for (int y = 0; y < height; ++y) {
                    if (markers.get(new Integer(y * width + x)) != null) {
                        ShortVector3 v3 = (ShortVector3) markers.get(new Integer(y * width + x));
                        gMap.drawRegion(ImageBank.tileImage, 0, v3.offsetZ, 1, 1, 0, v3.offsetX, v3.offsetY, 0);
                        continue;
                    }
                    short t = tiles[y * width + x];
                    if (t != 255) {
                        gMap.drawRegion(ImageBank.tileImage, 0, t, 1, 1, 0, x, y, 0);
                    }
                }
            }
        } catch (Exception e) {
            new StringBuffer(StringDecoder.decryptString("")).append(levelNum)
                    .append(StringDecoder.decryptString("")).append(e.toString())
                    .toString();
        }
        if (GameState.sharedState != null) {
            GameState.sharedState.refresh();
        }
        // On pointer devices the touch grid takes the board size, clipped to the map. Example: a
        // 12 by 10 board on an 8 by 20 map gives 8 by 10.
        if (((Canvas) GameState.canvas).hasPointerEvents()) {
            int pw = GameScreen3.boardWidth2;
            if (pw > width) {
                pw = width;
            }
            int ph = GameScreen3.boardHeight;
            if (ph > height) {
                ph = height;
            }
            GameScreen3.touchGrid = new byte[pw][ph];
        }
    }

    /**
     * Parses each element as a decimal string; an empty vector gives -10.
     */
    private static int maxValue(Vector v) {
        int maxVal = -10;
        for (int i = 0; i < v.size(); ++i) {
            int val = Integer.parseInt((String) v.elementAt(i));
            if (maxVal < val) {
                maxVal = val;
            }
        }
        return maxVal;
    }

    /**
     * An empty vector gives 10000.
     */
    private static int minValue(Vector v) {
        int minVal = 10000;
        for (int i = 0; i < v.size(); ++i) {
            int val = Integer.parseInt((String) v.elementAt(i));
            if (minVal > val) {
                minVal = val;
            }
        }
        return minVal;
    }

    /**
     * Codes 0, 70 and 80 give mode 0; codes 3 to 10 give modes 1 to 8; 202 gives 9. Every other
     * code, listed or not, leaves mode unchanged.
     */
    public static void setMode(int m) {
        switch (m) {
        case 0:
            mode = 0;
            return;
        case 1:
        case 2:
        case 11:
        case 100:
        case 101:
        case 102:
        case 110:
        case 111:
        case 112:
            return;
        case 70:
        case 80:
            mode = 0;
            return;
        case 3:
            mode = 1;
            return;
        case 4:
            mode = 2;
            return;
        case 5:
            mode = 3;
            return;
        case 6:
            mode = 4;
            return;
        case 7:
            mode = 5;
            return;
        case 8:
            mode = 6;
            return;
        case 9:
            mode = 7;
            return;
        case 10:
            mode = 8;
            return;
        case 202:
            mode = 9;
            return;
        default:
            return;
        }
    }

    /**
     * Runs only once tiles are loaded and ScreenState.phase is 0. It covers the visible cells from
     * min (inclusive) to max (exclusive). Tiles are stacked vertically in overlayImage, so tile 3
     * comes from source y 48.
     */
    public static final void paintLayer(Graphics graphics) {
        if (tiles != null && ScreenState.phase == 0) {
            for (int x = GameState.sharedState.minX; x < GameState.sharedState.maxX; ++x) {
                for (int y = GameState.sharedState.minY; y < GameState.sharedState.maxY; ++y) {
                    short t = tiles[y * width + x];
                    if (t != 255) { // 255 marks an empty tile
                        graphics.drawRegion(ImageBank.overlayImage, 0, t << tileShift, 16, 16, 0, x << tileShift,
                                y << tileShift, 0);
                    }
                }
            }
        }
    }

    /**
     * Covers rows minY to maxY inclusive and columns one wider on each side. Drawing order follows
     * Hashtable enumeration, which is unordered.
     */
    public static final void paintMarkers(Graphics graphics) {
        if (markers.size() > 0) {
            Enumeration e = markers.keys();
            while (e.hasMoreElements()) {
                Integer k = (Integer) e.nextElement();
                ShortVector3 v3 = (ShortVector3) markers.get(k);
                if (v3.offsetY >= GameState.sharedState.minY &&
                        v3.offsetY <= GameState.sharedState.maxY &&
                        v3.offsetX >= GameState.sharedState.minX - 1 &&
                        v3.offsetX <= GameState.sharedState.maxX + 1) {
                    graphics.drawRegion(ImageBank.overlayImage, 0, v3.offsetZ << 4, 16, 16, 0,
                            v3.offsetX << 4, v3.offsetY << 4, 0);
                }
            }
        }
    }

    /**
     * Example: px=40, py=20 on a map 30 wide gives cell 1*30+2 = 32. A cell index outside the
     * array counts as blocked, and bit value 2 is the blocked flag.
     */
    public static final boolean isBlocked(int px, int py, int z) {
        int cell = (py >> tileShift) * width + (px >> tileShift);
        if (cell < 0 || cell >= cells.length) {
            return true;
        }
        return (cells[cell] & 2) == 2;
    }

    // True when the cell at the map pixel (px, py) has all the flag bits of type.
    public static final boolean isTileType(int px, int py, int type) {
        // Unlike isBlocked, a cell index outside the array gives false here.
        int cell = (py >> tileShift) * width + (px >> tileShift);
        if (cell < 0 || cell >= cells.length) {
            return false;
        }
        return (cells[cell] & type) == type;
    }

    /**
     * Returns the Marker stored for the cell holding this pixel. It returns null outside the array
     * or when the cell value is below 2000000000.
     */
    public static final Marker markerAt(int px, int py) {
        int cell = (py >> tileShift) * width + (px >> tileShift);
        if (cell >= cells.length || cell < 0) {
            return null;
        }
        if (cells[cell] >= 2000000000) {
            return (Marker) pendingList.elementAt(cells[cell] - 2000000000);
        }
        return null;
    }
}

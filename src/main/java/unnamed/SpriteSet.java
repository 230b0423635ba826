/*
 * Parses a binary sprite description into clip rectangles, frames of cells split by layer, a byte
 * lookup and eight length-prefixed byte sheets, then draws frames from an image. The constructor
 * runs load once, and the accessors and drawFrame read only what load filled. drawFrame draws each
 * cell of a frame by cutting its clip rectangle from the image, with optional horizontal
 * mirroring. getSheet and getSheetByte reach the sheets through a fixed two-row table.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSet {

    /**
     * One VectorPair per cell set, in file order; drawFrame's index selects one.
     */
    private Vector frames = new Vector();

    /**
     * Eight ByteHolders, added in file order, so positions 0 to 7 match the values in table.
     */
    private Vector sheets = new Vector();

    /**
     * Indexed by Cell.clip; drawFrame uses first and second as the source x and y and third and
     * fourth as width and height.
     */
    private ShortQuad clips[];

    private byte lookup[];

    private String logPrefix = StringDecoder.decryptString("");

    // Maps [row][column] to an index into the sheets vector.
    private static byte[][] table = {
        {0x0, 0x0, 0x1, 0x2, 0x3, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1},
        {0x4, 0x4, 0x5, 0x6, 0x7, 0x5, 0x5, 0x5, 0x5, 0x5, 0x5, 0x5, 0x5}
    };

    public SpriteSet(byte[] bytes) {
        load(bytes);
    }

    private void load(byte[] bytes) {
        int index = 0x0;
        try {
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
            DataInputStream dataInputStream = new DataInputStream(byteInputStream);
            // The stream is read strictly in this order: clips, cell sets, lookup, then eight
            // sheets; any exception stops parsing and leaves later fields as they were.
            byte clipCount = dataInputStream.readByte();
            clips = new ShortQuad[clipCount];
            for (int i = 0x0; i < clipCount; i++) {
                // Each clip record is five unsigned bytes, and ShortQuad drops the first of them.
                clips[i] =
                        new ShortQuad(dataInputStream.readUnsignedByte(),
                                dataInputStream.readUnsignedByte(),
                                dataInputStream.readUnsignedByte(),
                                dataInputStream.readUnsignedByte(),
                                dataInputStream.readUnsignedByte());
            }
            short cellSets = dataInputStream.readShort();
            for (int i = 0x0; i < cellSets; i++) {
                byte cellCount = dataInputStream.readByte();
                Vector primaryLayer = new Vector();
                Vector secondaryLayer = new Vector();
                for (int j = 0x0; j < cellCount; j++) {
                    // A cell record is seven bytes: x and y as shorts, then clip, flip and layer
                    // as single bytes.
                    Cell cell = new Cell(dataInputStream.readShort(), dataInputStream.readShort(),
                        dataInputStream.readByte());
                    cell.flip = dataInputStream.readByte();
                    cell.layer = dataInputStream.readByte();
                    // Layer 0 cells become the frame's items; any other layer goes to extras.
                    if (cell.layer == 0x0) {
                        primaryLayer.addElement(cell);
                    } else {
                        secondaryLayer.addElement(cell);
                    }
                }
                frames.addElement(new VectorPair(primaryLayer, secondaryLayer));
            }
            short lookupLen = dataInputStream.readShort();
            lookup = new byte[lookupLen];
            for (int j = 0x0; j < lookupLen; j++) {
                // Each entry is stored as a short but kept as its low byte, so 0x0105 becomes
                // 0x05.
                lookup[j] = (byte) dataInputStream.readShort();
            }
            byte[] bytes1 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes1);
            sheets.addElement(new ByteHolder(bytes1));
            byte[] bytes2 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes2);
            sheets.addElement(new ByteHolder(bytes2));
            byte[] bytes3 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes3);
            sheets.addElement(new ByteHolder(bytes3));
            byte[] bytes4 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes4);
            sheets.addElement(new ByteHolder(bytes4));
            byte[] bytes5 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes5);
            sheets.addElement(new ByteHolder(bytes5));
            byte[] bytes6 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes6);
            sheets.addElement(new ByteHolder(bytes6));
            byte[] bytes7 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes7);
            sheets.addElement(new ByteHolder(bytes7));
            byte[] bytes8 = new byte[dataInputStream.readByte()];
            dataInputStream.read(bytes8);
            sheets.addElement(new ByteHolder(bytes8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final ByteHolder getSheet(int x, int y) {
        // y picks the row (0 or 1) and x the column (0 to 12); for example getSheet(3, 1) reads
        // table[1][3] = 6 and returns the seventh sheet.
        int index = table[y][x];
        return (ByteHolder) sheets.elementAt(index);
    }

    public final int getSheetByte(int index, int x, int y) {
        ByteHolder holder = (ByteHolder) sheets.elementAt(table[y][x]);
        // Indexes past the end return 0 instead of throwing; stored bytes come back sign-extended,
        // so 0xFF returns -1.
        if (index < holder.data.length) {
            return holder.data[index];
        }
        return 0x0;
    }

    public final void drawFrame(Graphics g, int index, int x, int y,
            int transform, Image img) {
        if (img == null) {
            return;
        }
        // This lookup sits outside the try, so an index out of range throws to the caller.
        VectorPair frame = (VectorPair) frames.elementAt(index);
        try {
            int cellLen;
            Vector drawOrder = new Vector();
            // Extras go first and items last, so layer 0 cells are drawn over the other layers.
            for (int i = 0x0; i < frame.extras.size(); i++) {
                drawOrder.addElement(frame.extras.elementAt(i));
            }
            for (int i = 0x0; i < frame.items.size(); i++) {
                drawOrder.addElement(frame.items.elementAt(i));
            }
            cellLen = drawOrder.size();
            for (int i = 0x0; i < cellLen; i++) {
                Cell cell = (Cell) drawOrder.elementAt(i);
                ShortQuad clip = clips[cell.clip];
                int newX = cell.x;
                int cellWidth = clip.third;
                int cellHeight = clip.fourth;
                int sheetX = clip.first;
                int sheetY = clip.second;
                // An x or y offset beyond the image resets to 0, and the size is then trimmed to
                // fit: with a 100-pixel-wide image, x 90 and width 20 draw only 10 pixels.
                if (sheetX > img.getWidth()) {
                    sheetX = 0x0;
                }
                if (sheetY > img.getHeight()) {
                    sheetY = 0x0;
                }
                if (sheetX + cellWidth > img.getWidth()) {
                    cellWidth = img.getWidth() - sheetX;
                }
                if (sheetY + cellHeight > img.getHeight()) {
                    cellHeight = img.getHeight() - sheetY;
                }
                // Transform 2 is MIDP's horizontal mirror, so x is reflected around the frame
                // origin: a cell at x 5 and width 10 spans -15 to -5.
                if (transform == 0x2) {
                    newX = -cellWidth - newX;
                }
                // A flipped cell inverts the mirroring of the whole frame.
                if (cell.flip == 0x1) {
                    // Anchor 0 is top-left, so x + newX and y + cell.y give the region's top-left
                    // corner.
                    g.drawRegion(img, sheetX, sheetY, cellWidth, cellHeight,
                        transform == 0x2 ? 0x0 : 0x2, x + newX,
                        y + cell.y, 0x0);
                } else {
                    g.drawRegion(img, sheetX, sheetY, cellWidth, cellHeight,
                        transform, x + newX, y + cell.y, 0x0);
                }
            }
        } catch (Exception e) {
            // An exception logs the prefix and skips the rest of this frame's cells.
            System.out.println(new StringBuffer(StringDecoder.decryptString(""))
                .append(logPrefix).toString());
            e.printStackTrace();
        }
    }

}

/*
 * Holds one tile sheet image, plus the per-frame source rectangles and drawing offsets parsed from
 * a packed stream, and draws single cells or a whole frame rectangle from it. The constructor
 * sizes the region arrays from the kind. It then fills them from a named resource, using loadImage
 * for kinds below 4 and loadImageType2 otherwise; loadData instead reads from a byte array the
 * caller supplies. Each stream holds a short-prefixed image, then a short-prefixed index block
 * that starts with a frame rectangle and anchor and continues with per-frame cell regions and
 * offsets. To draw a cell, the code maps the cell index to a region slot through the indexMap row
 * for the kind, clamps that region to the image bounds and draws it with Graphics.drawRegion.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class TileSprite {

    /**
     * kind picks both the index layout read at load time and the indexMap row used when drawing;
     * suffix is appended to the resource name and printed when drawRegionAt fails.
     */
    private int kind, suffix; // loại tile

    /**
     * Null until a load succeeds; while it is null, drawCell falls back to Lookup.drawCell, and
     * drawRegionAt and drawFrame draw nothing.
     */
    public Image image;

    public int spare;

    // load ảnh
    public void loadData(byte[] temp, int _index1) {
        // Parses the same layout as the resource loaders but from an array the caller supplies. An
        // _index1 below 4 selects the interleaved four-frame layout of loadImage, and any other
        // value selects the loadImageType2 layout. Since every exception is swallowed, the image
        // and any header values already read stay set even if later reads fail.
        DataInputStream data = null;
        ByteArrayInputStream f = null;
        DataInputStream indexData = null;
        ByteArrayInputStream is = null;
        try {

            data = new DataInputStream(f = new ByteArrayInputStream(temp));

            // The length prefix is a signed big-endian short, so a blob above 32767 bytes reads as
            // negative; the array allocation then throws, and the load ends with image left
            // unchanged.
            byte[] imageData = new byte[data.readShort()];
            data.read(imageData, 0, imageData.length);
            this.image = Image.createImage(imageData, 0, imageData.length);

            // The second length-prefixed block holds all layout numbers in its own stream, so
            // reads past its end give -1 from read() instead of running into other data.
            byte[] indexBytes = new byte[data.readShort()];
            data.read(indexBytes, 0, indexBytes.length);
            is = new ByteArrayInputStream(indexBytes);
            indexData = new DataInputStream(is);

            // Six header values come first in every layout: the whole-frame source rectangle used
            // by drawFrame, then the anchor added to its draw position.
            frameX = Lookup.readValue(indexData);
            frameY = Lookup.readValue(indexData);
            frameW = Lookup.readValue(indexData);
            frameH = Lookup.readValue(indexData);
            anchorX = Lookup.readValue(indexData);
            anchorY = Lookup.readValue(indexData);

            // This inner catch keeps the header and any regions already filled when the cell data
            // ends or fails to parse, so the method does not leave through the outer handler.
            try {
                if (_index1 < 4) {
                    // mỗi frame: vùng ảnh rồi offset của frame đó
                    for (int idx = 0; idx < 4; idx++) {
                        for (int cellIdx = 0; cellIdx < srcX[idx].length; cellIdx++) {
                            // read() gives one unsigned byte, so each region coordinate and size
                            // is 0 to 255 pixels, or -1 once the block has ended.
                            this.srcX[idx][cellIdx] = indexData.read();
                            this.srcY[idx][cellIdx] = indexData.read();
                            this.regionW[idx][cellIdx] = indexData.read();
                            this.regionH[idx][cellIdx] = indexData.read();
                        }
                        // Each frame has six offset pairs, one for each cellIndex from 0 to 5,
                        // while the number of region slots per frame depends on kind.
                        for (int index = 0; index < 6; index++) {
                            this.offsetX[idx][index] = Lookup.readValue(indexData);
                            this.offsetY[idx][index] = Lookup.readValue(indexData);
                        }
                    }
                } else {
                    // The type-2 layout stores region rows for frames 0 to 2 only, so row 3 keeps
                    // its zeros; all four offset rows follow afterwards as one run.
                    for (int idx = 0; idx < 3; idx++) {
                        for (int cellIdx = 0; cellIdx < srcX[idx].length; cellIdx++) {
                            this.srcX[idx][cellIdx] = indexData.read();
                            this.srcY[idx][cellIdx] = indexData.read();
                            this.regionW[idx][cellIdx] = indexData.read();
                            this.regionH[idx][cellIdx] = indexData.read();
                        }
                    }

                    for (int cellIdx = 0; cellIdx < 4; cellIdx++) {
                        for (int index = 0; index < 6; index++) {
                            this.offsetX[cellIdx][index] = Lookup
                                    .readValue(indexData);
                            this.offsetY[cellIdx][index] = Lookup
                                    .readValue(indexData);
                        }
                    }
                }
            } catch (Exception e) {
            }

        } catch (Exception e) {
            return;
        } finally {
            try {
                // Each close sits in its own try, so a failure or a null stream on one does not
                // skip the others.
                f.close();
            } catch (Exception e) {
            }
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                indexData.close();
            } catch (Exception e) {
            }
            try {
                data.close();
            } catch (Exception e) {
            }
        }
    }

    // load ảnh kiểu 2
    private void loadImageType2(int _index1, int _index2) {
        // Reads the type-2 layout from the resource named by ResourcePack.strings[_index1]
        // followed by _index2 in decimal. Unlike loadImage it has no inner catch, so a failure in
        // the region or offset data ends the whole load, though the image and header values
        // already set are kept.
        DataInputStream data = null;
        DataInputStream indexData = null;
        ByteArrayInputStream is = null;
        try {

            data = new DataInputStream(StringDecoder.decryptString("").getClass()
                    .getResourceAsStream(
                            new StringBuffer(String.valueOf(ResourcePack.strings[_index1]))
                                    .append(_index2).toString()));

            byte[] imageData = new byte[data.readShort()];
            data.read(imageData, 0, imageData.length);
            this.image = Image.createImage(imageData, 0, imageData.length);

            byte[] indexBytes = new byte[data.readShort()];
            data.read(indexBytes, 0, indexBytes.length);
            is = new ByteArrayInputStream(indexBytes);
            indexData = new DataInputStream(is);

            frameX = Lookup.readValue(indexData);
            frameY = Lookup.readValue(indexData);
            frameW = Lookup.readValue(indexData);
            frameH = Lookup.readValue(indexData);
            anchorX = Lookup.readValue(indexData);
            anchorY = Lookup.readValue(indexData);

            for (int idx = 0; idx < 3; idx++) {
                for (int cellIdx = 0; cellIdx < srcX[idx].length; cellIdx++) {
                    this.srcX[idx][cellIdx] = indexData.read();
                    this.srcY[idx][cellIdx] = indexData.read();
                    this.regionW[idx][cellIdx] = indexData.read();
                    this.regionH[idx][cellIdx] = indexData.read();
                }
            }

            for (int cellIdx = 0; cellIdx < 4; cellIdx++) {
                for (int index = 0; index < 6; index++) {
                    this.offsetX[cellIdx][index] = Lookup
                            .readValue(indexData);
                    this.offsetY[cellIdx][index] = Lookup
                            .readValue(indexData);
                }
            }
            indexData.close();
        } catch (Exception e) {
            return;
        } finally {
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                indexData.close();
            } catch (Exception e) {
            }
            try {
                data.close();
            } catch (Exception e) {
            }
        }
    }

    // load ảnh
    private void loadImage(int _index1, int _index2) {
        // Used for kinds 0 to 3: each of the four frames stores its region slots, followed at once
        // by its six offset pairs, the same layout loadData reads when _index1 is below 4.
        DataInputStream data = null;
        DataInputStream indexData = null;
        ByteArrayInputStream is = null;
        try {

            // A missing resource gives a null stream; the first readShort then throws into the
            // outer catch, leaving image null.
            data = new DataInputStream(StringDecoder.decryptString("").getClass()
                    .getResourceAsStream(
                            new StringBuffer(String.valueOf(ResourcePack.strings[_index1]))
                                    .append(_index2).toString()));

            byte[] imageData = new byte[data.readShort()];
            data.read(imageData, 0, imageData.length);
            this.image = Image.createImage(imageData, 0, imageData.length);

            byte[] indexBytes = new byte[data.readShort()];
            data.read(indexBytes, 0, indexBytes.length);
            is = new ByteArrayInputStream(indexBytes);
            indexData = new DataInputStream(is);

            frameX = Lookup.readValue(indexData);
            frameY = Lookup.readValue(indexData);
            frameW = Lookup.readValue(indexData);
            frameH = Lookup.readValue(indexData);
            anchorX = Lookup.readValue(indexData);
            anchorY = Lookup.readValue(indexData);

            try {
                // mỗi frame: vùng ảnh rồi offset của frame đó
                for (int idx = 0; idx < 4; idx++) {
                    for (int cellIdx = 0; cellIdx < srcX[idx].length; cellIdx++) {
                        this.srcX[idx][cellIdx] = indexData.read();
                        this.srcY[idx][cellIdx] = indexData.read();
                        this.regionW[idx][cellIdx] = indexData.read();
                        this.regionH[idx][cellIdx] = indexData.read();
                    }
                    for (int index = 0; index < 6; index++) {
                        this.offsetX[idx][index] = Lookup
                                .readValue(indexData);
                        this.offsetY[idx][index] = Lookup
                                .readValue(indexData);
                    }
                }
            } catch (Exception e) {
            }

        } catch (Exception e) {
            return;

        } finally {
            try {
                is.close();
            } catch (Exception e) {
            }
            try {
                indexData.close();
            } catch (Exception e) {
            }
            try {
                data.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Offsets are always 4 frames by 6 cells. Region slots per frame are 5 for kinds 0 and 1, 1
     * for kinds 2 and 3, and 2 for any other kind, which is one more than the highest value in
     * that kind's indexMap row. The arrays must exist before loading, because the loaders size
     * their loops from srcX[idx].length.
     */
    public TileSprite(int _kind, int _suffix) {
        int[] src = { 1, 1, 0 };
        int[] src19 = { 1, 1, 0 };
        int[] src9 = { 3, 2, 2 };
        int[] src25 = { 3, 2, 2 };
        int idx = 0;
        this.kind = _kind;
        this.suffix = _suffix;
        this.offsetX = new int[4][6];
        this.offsetY = new int[4][6];
        switch (_kind) {
        case 0:
        case 1:
            idx = 5;
            break;
        case 2:
        case 3:
            idx = 1;
            break;
        default:
            idx = 2;
            break;
        }
        this.srcX = new int[4][idx];
        this.srcY = new int[4][idx];
        this.regionW = new int[4][idx];
        this.regionH = new int[4][idx];
        // Kinds 0 to 3 read the interleaved four-frame layout, and higher kinds read the type-2
        // layout.
        if (_kind < 4)
            loadImage(_kind, _suffix);
        else
            loadImageType2(_kind, _suffix);
    }

    public int baseIndex = 0;

    private int[][] srcX, srcY, regionW, regionH, offsetX, offsetY; // nguồn ảnh

    private int anchorX, anchorY;

    private int frameX, frameY, frameW, frameH;

    /**
     * One row for each kind from 0 to 4, mapping cellIndex 0 to 5 to a region slot. Kinds 0 and 1
     * draw cells 0 and 1 from slot 0, kinds 2 and 3 draw every cell from slot 0, and kind 4
     * alternates between slots 0 and 1.
     */
    private static byte[][] indexMap = { { 0, 0, 1, 2, 3, 4 }, { 0, 0, 1, 2, 3, 4 },
            { 0, 0, 0, 0, 0, 0 }, { 0, 0, 0, 0, 0, 0 }, { 0, 1, 0, 1, 0, 1 } };

    // vẽ tile
    public void drawCell(Graphics g, int x, int y, int frameIndex,
                         int cellIndex) {
        // A negative kind draws nothing. Frames 0 to 2 are drawn as stored; any higher frameIndex
        // reuses frame 2's data, mirrored horizontally, with the cell's own offsets from frame 2.
        if (this.kind < 0)
            return;

        int flipMode = 0;
        int frameIdx = frameIndex;
        // frame > 2 dùng lại frame 2, lật ngang
        if (frameIndex > 2) {
            flipMode = Sprite.TRANS_MIRROR;
            frameIdx = 2;
        }
        if ((this.image != null)) {

            int offX = this.offsetX[frameIdx][cellIndex];
            int offY = this.offsetY[frameIdx][cellIndex];
            int imgW = this.regionW[frameIdx][indexMap[this.kind][cellIndex]];
            int imgH = this.regionH[frameIdx][indexMap[this.kind][cellIndex]];
            int imgX = this.srcX[frameIdx][indexMap[this.kind][cellIndex]];
            int imgY = this.srcY[frameIdx][indexMap[this.kind][cellIndex]];

            // Clamping keeps the region inside the image. With width 100, srcX 90 and regionW 20,
            // imgW becomes 10; an x beyond the width is first reset to 0.
            if (imgX > this.image.getWidth())
                imgX = 0;
            if (imgY > this.image.getHeight())
                imgY = 0;
            if (imgX + imgW > this.image.getWidth()) {
                imgW = this.image.getWidth() - imgX;
            }
            if (imgY + imgH > this.image.getHeight()) {
                imgH = this.image.getHeight() - imgY;
            }

            // Mirroring moves the region to the other side of x. With offsetX 5 and imgW 10, the
            // unmirrored cell spans x+5 to x+15, and the mirrored one spans x-15 to x-5.
            if (frameIndex > 2) {
                offX = -this.offsetX[frameIdx][cellIndex] - imgW;
                offY = this.offsetY[frameIdx][cellIndex];
            }
            g.drawRegion(this.image, imgX, imgY, imgW, imgH, flipMode, x
                            + offX, y + offY, Graphics.TOP
                            | Graphics.LEFT);
        } else {
            // Without an image, Lookup.drawCell draws the cell instead and receives the raw
            // frameIndex and kind.
            Lookup.drawCell(g, x, y, frameIndex, cellIndex,
                    this.kind);
        }
        System.currentTimeMillis();
    }

    public void drawRegionAt(Graphics g, short x, short y, int frameIndex,
                             int cellIndex) {

        // Draws one cell's region centred on x, y, using frameIndex directly with no mirroring and
        // no offset, so frameIndex must be 0 to 3. Any exception, an out-of-range index for
        // example, is caught, and a message ending with suffix is printed.
        try {
            if (this.image == null)
                return;
            int imgW = this.regionW[frameIndex][indexMap[this.kind][cellIndex]];
            int imgH = this.regionH[frameIndex][indexMap[this.kind][cellIndex]];

            int imgX = this.srcX[frameIndex][indexMap[this.kind][cellIndex]];
            int imgY = this.srcY[frameIndex][indexMap[this.kind][cellIndex]];

            if (imgX > this.image.getWidth())
                imgX = 0;
            if (imgY > this.image.getHeight())
                imgY = 0;
            if (imgX + imgW > this.image.getWidth()) {
                imgW = this.image.getWidth() - imgX;
            }
            if (imgY + imgH > this.image.getHeight()) {
                imgH = this.image.getHeight() - imgY;
            }
            g.drawRegion(this.image, imgX, imgY, imgW, imgH,
                    Sprite.TRANS_NONE, x, y, Graphics.VCENTER | Graphics.HCENTER);
        } catch (Exception e) {
            System.out.println(new StringBuffer(StringDecoder.decryptString("")).append(
                    this.suffix).toString());
        }
    }

    public void drawFrame(Graphics g, short x, short y) {
        // Draws the header's frame rectangle with its top-left corner at x plus anchorX and y plus
        // anchorY; exceptions from drawRegion are ignored.
        try {
            if (this.image == null)
                return;
            g.drawRegion(this.image, this.frameX, this.frameY, this.frameW,
                    this.frameH, Sprite.TRANS_NONE, x + this.anchorX, y
                            + this.anchorY, Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
        }
    }
}

/*
 * Loads sprite images and per-frame region tables, then draws single frames with
 * Graphics.drawRegion. The index constructor builds one image from two pack resources and parses a
 * region table. The byte-array constructor fills several images from a length-prefixed blob and
 * leaves the tables unset. drawFrame reads those tables, so it needs an index-built sheet.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet2 {

    private Image[] images;
    public byte[] regionX;
    public byte[] regionY;
    public byte[] regionWidth;
    public byte[] regionHeight;
    public byte[] anchorX;
    private short[] offsetsX;
    private short[] offsetsY;

    public SpriteSheet2() {
        images = new Image[1];
    }

    /**
     * Anchor 3 is HCENTER plus VCENTER, so the frame is centred on the point. The X offset is
     * multiplied by useGlobalOffset, while Y always applies. With x 40, offsetsX 5 and
     * useGlobalOffset 1 the centre X is 45; with 0 it is 40.
     */
    public final void drawFrame(Graphics g, int x, int y, int frame, int transform, int useGlobalOffset, int mode) {
        // the drawRegion has some parameters to transform the sprite (flip vertical/horizontal and so on)

        g.drawRegion(images[0], this.regionY[frame], this.regionWidth[frame], this.regionHeight[frame], this.anchorX[frame], transform, x + this.offsetsX[frame] * useGlobalOffset, y + this.offsetsY[frame], 3);
    }

    // drawFrame under the name BallScreen calls it by.
    public final void draw(Graphics g, int x, int y, int frame, int transform, int useGlobalOffset, int mode) {
        drawFrame(g, x, y, frame, transform, useGlobalOffset, mode);
    }

    public SpriteSheet2(int index) {
        images = new Image[1];
        try {
            // retrieve resources from pack
            byte[] spriteImageBytes = ResourcePack.instance.getBytes(String.valueOf(index) + StringDecoder.decode(""));
            byte[] maskImageBytes = ResourcePack.instance.getBytes(StringDecoder.decode(""));
            images[0] = ImageBank.createImage(spriteImageBytes, maskImageBytes);

            //parse sprite sheet regions
            byte[] regionsentries = ResourcePack.instance.getBytes(StringDecoder.decode(""));
            ByteArrayInputStream bais = new ByteArrayInputStream(regionsentries);
            DataInputStream dataInputStream;
            // The count is a signed byte, so at most 127 regions. A byte of 0x80 or more gives a
            // negative size, and that throw is caught below.
            int totalRegions = (dataInputStream = new DataInputStream(bais)).readByte();

            regionX = new byte[totalRegions];
            regionY = new byte[totalRegions];
            regionWidth = new byte[totalRegions];
            regionHeight = new byte[totalRegions];
            anchorX = new byte[totalRegions];

            offsetsX = new short[totalRegions];
            offsetsY = new short[totalRegions];

            //extracts info for each region
            for (int i = 0; i < totalRegions; i++) {
                // Each region takes seven bytes in this fixed order, so two regions need 1 + 14 =
                // 15 bytes.
                regionX[i] = dataInputStream.readByte();
                regionY[i] = dataInputStream.readByte();
                regionWidth[i] = dataInputStream.readByte();
                regionHeight[i] = dataInputStream.readByte();
                anchorX[i] = dataInputStream.readByte();

                offsetsX[i] = (short) dataInputStream.readByte();
                offsetsY[i] = (short) dataInputStream.readByte();
            }
        } catch (Exception e) {
            // Failures are only printed, so the sheet can be left with a null image or null
            // tables.
            e.printStackTrace();
        }
    }

    public SpriteSheet2(byte[] backgroundImageBytes) {
        images = new Image[1];
        try {
            int i;
            // stores wrapper and allows us to read primitive data types
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(backgroundImageBytes));

            // reads number of images
            images = new Image[dataInputStream.readByte()];

            // loops through each image
            for (i = 0; i < images.length; ++i) {
                // reads size of current image
                int imageSize = (short) dataInputStream.readShort();
                // A negative length makes this allocation throw, which ends the loop through the
                // catch.
                byte[] buffer = new byte[imageSize];

                // reads image data
                dataInputStream.read(buffer);

                // stores image at index i
                images[i] = Image.createImage(buffer, 0, imageSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when images is null; an index outside the array throws.
     */
    public final Image getImage(int i) {
        return this.images == null ? null : this.images[i];
    }
}

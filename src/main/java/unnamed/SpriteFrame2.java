/*
 * Holds one sprite frame: a decoded image plus its anchor offsets and size. load reads a short
 * length and that many image bytes, then a short length and a metadata block. Width and height are
 * taken from the decoded image, not from the metadata. On any exception it prints the resource id
 * and sets image to null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

public final class SpriteFrame2 {
    public int anchorX;
    public int anchorY;
    public int width;
    public int height;
    public Image image;
    public short flags;
    long lastUsed;
    // The id the frame's image is asked for again by (EffectSprite): the effect kind it is kept under.
    public short imageId;

    // Data holds a length-prefixed image followed by a length-prefixed metadata block.
    public final void load(byte[] data, int resId) {
        try {
            DataInputStream outer = new DataInputStream(new ByteArrayInputStream(data));
            byte[] imgBytes = new byte[outer.readShort()];
            outer.read(imgBytes, 0, imgBytes.length);
            image = Image.createImage(imgBytes, 0, imgBytes.length);
            byte[] metaBytes = new byte[outer.readShort()];
            outer.read(metaBytes, 0, metaBytes.length);
            DataInputStream meta = new DataInputStream(new ByteArrayInputStream(metaBytes));
            // The anchors are read as signed bytes, so each lies in the range -128 to 127.
            anchorX = meta.readByte();
            anchorY = meta.readByte();
            // Four more unsigned bytes follow the anchors and are read without being kept.
            meta.readUnsignedByte();
            meta.readUnsignedByte();
            meta.readUnsignedByte();
            meta.readUnsignedByte();
            width = image.getWidth();
            height = image.getHeight();
            outer.close();
            meta.close();
        } catch (Exception e) {
            System.out.println(new StringBuffer(StringDecoder.decryptString("")).append(resId).toString());
            // Anchors already read before a failure keep their values; only image is reset.
            image = null;
            e.printStackTrace();
        }
    }
}

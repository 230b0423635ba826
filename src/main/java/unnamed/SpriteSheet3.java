/*
 * Parses a packed byte array into clip rectangles, groups of positioned cells, a byte index list
 * and four raw image buffers. It then draws a group by copying each cell's clip from an atlas the
 * caller supplies. The constructor fills the lists that drawGroup and the image lookups read, and
 * the static table routes channel numbers to those buffers.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet3 {
  /**
   * Holds one VectorPair of Cell entries per group, in file order, and drawGroup indexes it by
   * group number.
   */
  private Vector groups = new Vector();
  /**
   * Holds the four ByteHolder buffers in the order they appear at the end of the data.
   */
  private Vector images = new Vector();
  private ShortQuad[] regions;
  public byte[] indices;
  private static byte[] imageIndex;
  
  // maps a channel number to one of the four loaded image buffers
  static {
    byte[] tmpArray = new byte[9];
    tmpArray[2] = (byte) 1;
    tmpArray[3] = (byte) 2;
    tmpArray[4] = (byte) 3;
    tmpArray[5] = (byte) 1;
    tmpArray[6] = (byte) 1;
    tmpArray[7] = (byte) 1;
    tmpArray[8] = (byte) 1;
    imageIndex = tmpArray;
  }

  public SpriteSheet3(byte[] packedData) {
    try {
      DataInputStream inputStream = new DataInputStream(new ByteArrayInputStream(packedData));

      // Counts read with readByte are signed, so a value above 127 gives a negative size, and the
      // array allocation throws into the catch below.
      int regionCount = inputStream.readByte();
      regions = new ShortQuad[regionCount];

      for (int i = 0; i < regionCount; i++) {
        regions[i] = new ShortQuad(
          inputStream.readUnsignedByte(),
          inputStream.readUnsignedByte(),
          inputStream.readUnsignedByte(),
          inputStream.readUnsignedByte(),
          inputStream.readUnsignedByte());
      }

      int groupCount = inputStream.readShort();

      for (int j = 0; j < groupCount; j++) {
        int cellCount = inputStream.readByte();
        Vector items = new Vector();

        for (int k = 0; k < cellCount; k++) {
          items.addElement(new Cell(
            inputStream.readShort(),
            inputStream.readShort(),
            inputStream.readByte()));
        }

        groups.addElement(new VectorPair(items));
      }

      int indexCount = inputStream.readShort();
      indices = new byte[indexCount];

      for (int l = 0; l < indexCount; l++) {
        // Each index is stored as a two-byte short, but only its low eight bits are kept.
        indices[l] = (byte) inputStream.readShort();
      }

      // Two bytes are read and discarded to reach the image buffers.
      inputStream.readByte();
      inputStream.readByte();

      // Each image buffer is prefixed by a one-byte signed length.
      int pixelSize1 = inputStream.readByte();
      byte[] buffer1 = new byte[pixelSize1];
      inputStream.read(buffer1);
      ByteHolder holder1 = new ByteHolder(buffer1);
      images.addElement(holder1);

      int pixelSize2 = inputStream.readByte();
      byte[] buffer2 = new byte[pixelSize2];
      inputStream.read(buffer2);
      ByteHolder holder2 = new ByteHolder(buffer2);
      images.addElement(holder2);

      int pixelSize3 = inputStream.readByte();
      byte[] buffer3 = new byte[pixelSize3];
      inputStream.read(buffer3);
      ByteHolder holder3 = new ByteHolder(buffer3);
      images.addElement(holder3);

      int pixelSize4 = inputStream.readByte();
      byte[] buffer4 = new byte[pixelSize4];
      inputStream.read(buffer4);
      ByteHolder holder4 = new ByteHolder(buffer4);
      images.addElement(holder4);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final ByteHolder getImage(int index) {
    return (ByteHolder) images.elementAt(imageIndex[index]);
  }

  public final int getPixel(int index, int channel) {
    ByteHolder bh = (ByteHolder) images.elementAt(imageIndex[channel]);
    // Positions past the end of the mapped buffer yield 0 instead of throwing.
    if (index < bh.data.length) {
      return bh.data[index];
    } else {
      return 0;
    }
  }

  public final void drawGroup(Graphics g, int groupIndex, int screenX, int screenY, int flip, Image atlas) {
    if (atlas == null) {
      return;
    }

    VectorPair group = (VectorPair) groups.elementAt(groupIndex);

    try {
      for (int j = 0; j < group.items.size(); j++) {
        Cell cell = (Cell) group.items.elementAt(j);
        ShortQuad region = regions[cell.clip];
        int x = cell.x;

        // For flip 2 (Sprite.TRANS_MIRROR) the cell's offset is mirrored around screenX: a cell at
        // x 10 with a clip width of 20 moves to x -30 and covers -30 to -10.
        if (flip == 2) {
          x = -x - region.third;
        }

        g.drawRegion(
          atlas,
          region.first,
          region.second,
          region.third,
          region.fourth,
          flip,
          screenX + x,
          screenY + cell.y,
          0);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}

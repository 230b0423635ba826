/*
 * Holds one sprite sheet decoded from a stream: an image, frame rectangles with anchors, layers
 * that each list frame ids with offsets, and a trailing byte block. load must fill image and
 * frames before drawFrame draws anything.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SpriteSheet {
	public short flags;
	// The id ShotManager finds the sheet by.
	public short spriteId;
	public Image image;
	public FrameRegion frames[];
	public FrameOffsets layers[];
	public byte data[];

	/**
	 * The stream layout follows the read order. It holds a short length and the image bytes, then
	 * a byte count and five bytes per frame. Next comes a byte count of layers, each with its own
	 * byte count and three bytes per entry, then a byte length and the data bytes.
	 */
	public final void load(ByteStreamBuffer byteStream) {
    try {
      short numBytes = byteStream.getDataIn().readShort();
      byte[] imageBytes = new byte[numBytes];
      byteStream.getDataIn().read(imageBytes);
      image = ImageBank.fromBytes(imageBytes);
  
      // Counts are signed bytes, so a value of 128 or more reads as negative and array creation
      // throws, which ends load through the catch.
      byte frameCount = byteStream.getDataIn().readByte();
      frames = new FrameRegion[frameCount];
      for (int i = 0; i < frameCount; i++) {
        frames[i] = new FrameRegion();
        frames[i].x = byteStream.getDataIn().readByte();
        frames[i].y = byteStream.getDataIn().readByte();
        frames[i].width = byteStream.getDataIn().readByte();
        frames[i].anchorX = byteStream.getDataIn().readByte();
        frames[i].anchorY = byteStream.getDataIn().readByte();
      }
  
      byte layerCount = byteStream.getDataIn().readByte();
      layers = new FrameOffsets[layerCount];
      for (int i = 0; i < layerCount; i++) {
        layers[i] = new FrameOffsets();
        byte h2 = byteStream.getDataIn().readByte();
        layers[i].offsetX = new byte[h2];
        layers[i].offsetY = new byte[h2];
        layers[i].frameIds = new byte[h2];
        for (int j = 0; j < h2; j++) {
          layers[i].offsetX[j] = byteStream.getDataIn().readByte();
          layers[i].offsetY[j] = byteStream.getDataIn().readByte();
          layers[i].frameIds[j] = byteStream.getDataIn().readByte();
        }
      }
  
      byte dataLength = byteStream.getDataIn().readByte();
      data = new byte[dataLength];
      for (int k = 0; k < dataLength; k++) {
        data[k] = byteStream.getDataIn().readByte();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

	// Draws frame frameIndex of the sheet at (x, y) (MenuCanvas3's arrow keys). The stream gives a frame one size,
	// width, so the frame is width pixels on each side.
	public final void drawFrame(int frameIndex, int x, int y, int transform, int anchor, Graphics g) {
		if (image != null && frames != null && frameIndex < frames.length) {
			FrameRegion f = frames[frameIndex];
			g.drawRegion(image, f.x, f.y, f.width, f.width, transform, x, y, anchor);
		}
	}
}

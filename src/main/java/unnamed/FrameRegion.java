/*
 * Each accessor returns the next field in declaration order, so regionX reads y and regionHeight
 * reads anchorY. The int accessors sign-extend, so a stored byte of 200 comes back as -56.
 */
package unnamed;

// One frame of a SpriteSheet (five bytes in the stream).
public final class FrameRegion {
	public byte x;
	public byte y;
	public byte width;
	public byte anchorX;
	public byte anchorY;

	// The five bytes as AnimatedSprite reads them: the frame's id, by which it finds the frame, then the x, y,
	// width and height of the rectangle it cuts from the sheet image (SpriteSheet2's regions likewise hold an
	// unused first byte and then x, y, width, height). load() stores them in order under the names above.
	public final byte id() {
		return x;
	}

	public final int regionX() {
		return y;
	}

	public final int regionY() {
		return width;
	}

	public final int regionWidth() {
		return anchorX;
	}

	public final int regionHeight() {
		return anchorY;
	}
}

package unnamed;

// One frame of a SpriteSheet: its rectangle in the sheet image and its anchor (five bytes in the stream).
public final class FrameRegion {
	public byte x;
	public byte y;
	public byte width;
	public byte anchorX;
	public byte anchorY;
}

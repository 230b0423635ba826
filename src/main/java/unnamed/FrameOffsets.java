package unnamed;

// One layer of a SpriteSheet: per part, its x, y offset and the frame it draws.
public final class FrameOffsets {
	public byte offsetX[];
	public byte offsetY[];
	public byte frameIds[];
}

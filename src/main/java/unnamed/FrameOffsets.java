/*
 * The three arrays run in parallel, so index i of each describes part i.
 */
package unnamed;

// One layer of a SpriteSheet: per part, its x, y offset and the frame it draws.
public final class FrameOffsets {
	public byte offsetX[];
	public byte offsetY[];
	public byte frameIds[];

	// The same three arrays as AnimatedSprite reads a layer: keyBytes the x offsets, dataBytes the y offsets,
	// checksum the frame ids.
	public final ByteArrayHolder asHolder() {
		// The holder gets the same array references, not copies, so writes through it change this
		// layer.
		ByteArrayHolder holder = new ByteArrayHolder();
		holder.keyBytes = offsetX;
		holder.dataBytes = offsetY;
		holder.checksum = frameIds;
		return holder;
	}
}

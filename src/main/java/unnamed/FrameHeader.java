/*
 * Mutable holder for a kind byte, a width and height, and x/y offsets.
 */
package unnamed;

public final class FrameHeader {
	public byte kind;
	public short width;
	public short height;
	public short offsetX;
	public short offsetY;
}

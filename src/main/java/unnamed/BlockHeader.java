/*
 * Public-field holder of four shorts, offset, length, count, flags and kind, with no behaviour.
 */
package unnamed;

public final class BlockHeader
{
	public short left;
	
	public short top;
	
	public short right;
	
	public short bottom;
	
	public int offset;
	
	public int length;
	
	public int count;
	
	public short flags;
	
	public byte kind;
}

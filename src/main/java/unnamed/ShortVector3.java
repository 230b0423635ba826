/*
 * Mutable holder for three short offsets, all starting at zero.
 */
package unnamed;

public final class ShortVector3
{
	public short offsetX;
	public short offsetY;
	public short offsetZ;
	
	public ShortVector3()
	{
		this.offsetZ = 0;
	}
}

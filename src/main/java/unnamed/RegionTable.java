/*
 * Holds rectangle x, y, width and height values as four separate int arrays.
 */
package unnamed;

public final class RegionTable {
   public int[] xs;
   public int[] ys;
   public int[] widths;
   public int[] heights;
}

/*
 * Mutable pair of short coordinates whose public fields are read and written directly.
 */
package unnamed;

public final class Position {
   public short x;
   public short y;

   public Position(short x, short y) {
      this.x = x;
      this.y = y;
   }
}

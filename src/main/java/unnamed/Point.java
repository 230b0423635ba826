/*
 * Holds a short x and y pair with a colour index that defaults to 8.
 */
package unnamed;

public final class Point {

   public short posX;
   public short posY;
   public byte colorIndex = (byte)(0x0000001d ^ 0x00000015);
}

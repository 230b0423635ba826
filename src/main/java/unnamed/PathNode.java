/*
 * Stores the text and index passed in and fixes cost at 2, while visited starts false and originY
 * starts at 0.
 */
package unnamed;

final class PathNode {
   int index;
   int cost;
   int originY;
   public boolean visited = (0x67 ^ 0x67) != 0;
   public String text = StringDecoder.decryptString("");

   public PathNode(GameScreen2 screen, String text, int index, int value) {
      this.text = text;
      this.index = index;
      this.cost = (0xc4 ^ 0xc4) + ((0x16 ^ 0x14) - 2) + 2;
   }
}

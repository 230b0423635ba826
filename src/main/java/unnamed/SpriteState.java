/*
 * Holds a sprite's text, timing and score fields and draws it from the sprite cache.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteState {
   public String paint = StringDecoder.decryptString("");
   public String label = StringDecoder.decryptString("");
   public byte timer;
   public byte state;
   public short speed;
   public long startTime;
   public int score;
   public byte alpha = (byte)0;

   public final void paint(Graphics graphics, int x, int y) {
      // Alpha is a signed byte, so the sprite id runs from 7372 to 7627; alpha 0 draws sprite
      // 7500.
      SpriteCache.drawSprite(graphics, (short)(7500 + this.alpha), x, y);
   }
}

/*
 * Holds text at a position and draws it either as shadowed text alone or beside a cached image,
 * optionally followed by a seconds countdown. In mode 1 the deadline is a clock time in
 * milliseconds; update sets expired once that time passes, and resetTimer moves it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CountdownSprite {
   public String text;
   public short x;
   public short y;
   private byte mode;
   private long deadline;
   public boolean expired;

   public CountdownSprite(short x, short y, long duration, String text, byte mode) {
      this.deadline = System.currentTimeMillis() + duration * 1000L;
      this.text = text;
      this.x = x;
      this.y = y;
      this.mode = mode;
      if (this.mode == 0) {
         // Mode 0 keeps the raw duration instead of a clock time, since only mode 1 reads the
         // deadline.
         this.deadline = duration;
      }

   }

   public final void draw(Graphics graphics, int posX, int posY) {
      int width;
      CachedImage entry;
      int remaining;
      // A y of -1 means no image, so only text is drawn: the title font one pixel right and down,
      // then the digit font over it.
      if (this.y == -1) {
         if (this.mode != 1) {
            BitmapFont.titleFont.drawString(graphics, this.text, posX + 1, posY + 1, 1);
            BitmapFont.digitFont.drawString(graphics, this.text, posX, posY, 1);
         } else {
            // Whole seconds left, truncated; at zero or below nothing is drawn.
            if ((remaining = (int)((this.deadline - System.currentTimeMillis()) / 1000L)) <= 0) {
               return;
            }

            BitmapFont.titleFont.drawString(graphics, this.text + StringDecoder.decryptString("") + formatDuration(remaining), posX - 5, posY + 1, 1);
            BitmapFont.digitFont.drawString(graphics, this.text + StringDecoder.decryptString("") + formatDuration(remaining), posX - 4, posY, 1);
         }
      } else {
         // Otherwise y is the sprite cache key, and a missing entry or image draws nothing.
         if ((entry = SpriteCache.getEntry(this.y)) == null || entry.image == null) {
            return;
         }

         if (this.mode == 0) {
            width = BitmapFont.titleFont.measureWidth(this.text + StringDecoder.decryptString(""));
            // The image sits two image widths plus the text width left of posX and a quarter of
            // its height down, with the text one image width to its right. For example, with width
            // 40, a 16x16 image and posX 100, the image goes at x 28 and the text at x 44.
            graphics.drawImage(entry.image, posX - width - (entry.image.getWidth() << 1), posY + entry.image.getHeight() / 4, 0);
            BitmapFont.titleFont.drawString(graphics, this.text, posX - width - (entry.image.getWidth() << 1) + 1 + entry.image.getWidth(), posY + 1 + entry.image.getHeight() / 4, 0);
            BitmapFont.digitFont.drawString(graphics, this.text, posX - width - (entry.image.getWidth() << 1) + entry.image.getWidth(), posY + entry.image.getHeight() / 4, 0);
         } else {
            if (this.mode != 1) {
               return;
            }

            // Unlike the image-free branch, a time of zero or below is still drawn here.
            remaining = (int)((this.deadline - System.currentTimeMillis()) / 1000L);
            width = BitmapFont.titleFont.measureWidth(formatDuration(remaining) + StringDecoder.decryptString(""));
            graphics.drawImage(entry.image, posX - width - (entry.image.getWidth() << 1), posY + entry.image.getHeight() / 4, 0);
            BitmapFont.titleFont.drawString(graphics, StringDecoder.decryptString("") + formatDuration(remaining), posX - width - (entry.image.getWidth() << 1) + 1 + entry.image.getWidth(), posY + 1 + entry.image.getHeight() / 4, 0);
            BitmapFont.digitFont.drawString(graphics, StringDecoder.decryptString("") + formatDuration(remaining), posX - width - (entry.image.getWidth() << 1) + entry.image.getWidth(), posY + entry.image.getHeight() / 4, 0);
         }
      }
   }

   public final void resetTimer(long seconds) {
      this.deadline = System.currentTimeMillis() + seconds * 1000L;
   }

   public final void update() {
      // Only mode 1 can expire, because in mode 0 the deadline is not a clock time.
      if (this.mode == 1 && System.currentTimeMillis() - this.deadline >= 0L) {
         this.expired = true;
      }

   }

   private static String formatDuration(int seconds) {
      // Splits the seconds and shows only the two largest units: 3725 gives 1 hour and 2 minutes,
      // and 125 gives 2 minutes and 5 seconds. Any negative total shows only its seconds
      // remainder.
      int secs = seconds % 60;
      seconds /= 60;
      int mins = seconds % 60;
      int hours = seconds / 60;
      return hours > 0 ? hours + StringDecoder.decryptString("") + mins : (mins > 0 ? mins + StringDecoder.decryptString("") + secs : (secs < 0 ? StringDecoder.decryptString("") + secs : String.valueOf(secs)));
   }
}

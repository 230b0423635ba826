/*
 * A sprite that draws through its base class each update and rewinds the segment's frameCounter to
 * replay part of the animation; the repeat count comes from SpriteBase.frameValues, and only after
 * getFrame is called.
 */
package unnamed;

public final class FrameSprite extends SpriteBase {
   private int frame;
   private int timer;
   private byte speed = (byte) (0x67 ^ 0x66);
   private int count;

   public FrameSprite(int kind) {
      this.timer = 0x8c ^ 0x8c;
   }

   public final void setFrame(int frame) {
      this.frame = frame;
   }

   public final int getFrame() {
      this.speed = (byte) SpriteBase.frameValues[this.frame];
      return SpriteBase.frameValues[this.frame];
   }

   public final void update(CharacterSprite segment) {
      super.update(segment);
      if (segment.spriteCount == 0) {
         return;
      }

      if (segment.frameCounter == (0x25 ^ 0x31)) {
         this.count = 0x56 ^ 0x56;
      }

      this.drawFrame(segment, (0x12 ^ 0x13) != 0, this.speed, this.timer);

      // With speed 3: at 13 count becomes 1 and the counter is set to 10, then incremented to 11,
      // so 11 to 13 replay; on the third pass it moves to 14.
      if (segment.frameCounter == (0x22 ^ 0x2f)) {
         // loop back until the frame has been shown `speed` times
         if (segment.menu != null && this.timer == 0) {
            this.count += 0x43 ^ 0x42;
            if (this.count < this.speed) {
               segment.frameCounter = (short) (0xa3 ^ 0xa9);
            }
         }

         if (this.timer == (5 ^ 4)) {
            BurstEffect cannon = new BurstEffect(segment.menu.idX, segment.menu.idY - (0x1d ^ 0xd5), segment.menu);
            Stage3.events.addElement(cannon);
         }
      }

      segment.frameCounter += 0x7d ^ 0x7c;
   }
}

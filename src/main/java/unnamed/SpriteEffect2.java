/*
 * Sprite that, while hitFlag is 5, drifts with halving velocity, fires a shared effect when timer
 * reaches 5 and removes itself once timer passes 7. Each setHealth call starts a short shake,
 * which paint applies only to the centre pieces.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SpriteEffect2 extends Enemy
{
   public final void update()
   {
      switch (this.hitFlag)
      {
         case 5:
            this.kindB = (byte)(0x41 ^ 0x42);
            this.timer += 0xb3 ^ 0xb2;
            this.idX += this.velocityX;
            this.idY += this.velocityY;
            // Shifting right by 1 halves each step: 16 moves 16, 8, 4, 2, 1, then 0; negative
            // values stop at -1, not 0.
            this.velocityX = (short) (this.velocityX >> (0x89 ^ 0x88));
            this.velocityY = (short) (this.velocityY >> (0x79 ^ 0x78));
            if (this.timer == (0xf ^ 0xa))
            {
               GameState.sharedState.showEffect(this.idX, this.idY);
            }

            if (this.timer > (0x73 ^ 0x74))
            {
               GameState.sharedState.sprites.removeElement(this);
               GameScreen3.activeEffect = null;
            }
            break;
         default:
            break;
      }

      this.offsetX5 = 0xb8 ^ 0xb8;
      this.offsetY5 = 0x44 ^ 0x44;
      // random shake offsets while timer2 runs down
      if (this.timer2 > 0)
      {
         this.timer2 -= 3 ^ 2;
         // Each offset is random(2) minus 1, and drops back to 0 once timer2 reaches 0.
         this.offsetX5 = ImageBank.random(0xa3 ^ 0xa1) - (0x8d ^ 0x8c);
         this.offsetY5 = ImageBank.random(0x8e ^ 0x8c) - (0x6a ^ 0x6b);
      }

   }

   public final void setHealth(int value)
   {
      super.setHealth(value);
      // 0x5f^0x4b is 20, so each health change restarts 20 updates of shake.
      this.timer2 = 0x5f ^ 0x4b;
   }

   public final void onEvent(Sprite sprite)
   {
   }

   public final void paint(Graphics graphics)
   {
      if (ImageBank.entries[this.typeIndex] != null && ImageBank.entries[this.typeIndex].image != null)
      {
         // Centre pair: a 48x89 strip at source x 32, drawn left of idX and mirrored (transform 2)
         // right of it, anchored BOTTOM|LEFT (0x24) and shaken.
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x28 ^ 8, 0x34 ^ 0x34, 0x7d ^ 0x4d, 0x35 ^ 0x6c, 0x2d ^ 0x2d, this.idX - (0x39 ^ 9) + this.offsetX5, this.idY + this.offsetY5, 0x48 ^ 0x6c);
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x19 ^ 0x39, 0x2b ^ 0x2b, 0x9d ^ 0xad, 0x4a ^ 0x13, 0x4e ^ 0x4c, this.idX + this.offsetX5, this.idY + this.offsetY5, 0x62 ^ 0x46);
         // Side strips are 32x76 from source (0, 9), unshaken: plain at idX-175 and mirrored at
         // idX-144, then plain at idX+113 and mirrored at idX+144.
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x87 ^ 0x87, 0x15 ^ 0x1c, 0x8e ^ 0xae, 0xd ^ 0x41, 0x87 ^ 0x87, this.idX - (0x2f ^ 0x50) - (6 ^ 0x36), this.idY, 0xc0 ^ 0xe4);
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x7b ^ 0x7b, 0x9f ^ 0x96, 0x69 ^ 0x49, 0x63 ^ 0x2f, 0x93 ^ 0x91, this.idX - (0xa4 ^ 0xdb) + (0x70 ^ 0x6f) - (0x3b ^ 0xb), this.idY, 0x2b ^ 0xf);
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x67 ^ 0x67, 0xb2 ^ 0xbb, 0x1a ^ 0x3a, 0x15 ^ 0x59, 0x91 ^ 0x91, this.idX + (0x56 ^ 0xf7) - (0x5d ^ 0x6d), this.idY, 0x68 ^ 0x4c);
         graphics.drawRegion(ImageBank.entries[this.typeIndex].image, 0x4e ^ 0x4e, 0x22 ^ 0x2b, 0x23 ^ 3, 0x49 ^ 5, 0x31 ^ 0x33, this.idX + (0x1e ^ 0xbf) + (0x46 ^ 0x59) - (0x7c ^ 0x4c), this.idY, 0x49 ^ 0x6d);
      }

   }

   private int offsetX5;
   private int offsetY5;
   private int timer2;
}

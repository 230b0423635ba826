package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite extends Sprite {
   public Image image;
   public byte columns;
   public byte rows;
   public byte frameCount;
   private byte frameIndex;

   public AnimatedSprite() {
      this.opacity = (byte) (0x9a ^ 0xfe);
   }

   public final void draw(Graphics surface) {
      if (this.image != null) {
         surface.drawRegion(this.image, 0x3e ^ 0x3e, this.frameIndex * this.savedPhase, this.image.getWidth(), this.savedPhase, 0x12 ^ 0x12, this.idX + (0x16 ^ 0x1e), this.idY + (0x50 ^ 0x58), 0xb8 ^ 0x99);
      }

   }

   public final void setPosition(short x, short y) {
      this.idX = x;
      this.idY = y;
   }

   public final void paintOverlay(Graphics surface) {
   }

   public final void advanceFrame() {
      if (GameState.tickCount % (0xbd ^ 0xbe) == 0) {
         this.frameIndex = (byte) ((this.frameIndex + (0x98 ^ 0x99)) % this.frameCount);
      }

   }
}

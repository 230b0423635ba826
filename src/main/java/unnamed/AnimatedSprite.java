/*
 * A frame-animated sprite that lives in GameState.sharedState.sprites and shares frameIndex
 * between two drawing paths. advance and paint use a SpriteSheet found through ShotManager by
 * spriteId, removing the sprite once its steps run out. draw and advanceFrame instead cut rows
 * from image, cycling frameCount rows.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AnimatedSprite extends Actor2
{
    public short spriteId;
    public short originX;
    public short originY;
    public short layer;
    public byte hidden;
    private byte frameIndex;
   public Image image;
   public byte columns;
   public byte rows;
   public byte frameCount;
   // What SpriteRegistry's emitter sets on a sprite it makes: the actor it follows and its speed.
   public short tileIndex;
   public short velocityX;
   public short velocityY;

    public AnimatedSprite()
    {
        this.originY = (short) (this.originX = (short) 0x0);
        this.kind = (byte) 0x64;
        this.frameIndex = 0x0;
      this.opacity = (byte) (0x9a ^ 0xfe);
    }

    public final void advance()
    {
        SpriteSheet sheet;
        if ((sheet = ShotManager.findBySpriteId(this.spriteId)) != null) {
            this.frameIndex += 0x1;
            if (this.frameIndex < sheet.data.length) {
                return;
            }
        }
        // Runs when the sheet is missing or frameIndex has reached sheet.data.length; with 4
        // entries, the call that moves frameIndex from 3 to 4 removes the sprite.
        GameState.sharedState.sprites.removeElement(this);
    }

    public final void paint(Graphics graphics)
    {
        SpriteSheet sheet;
        if ((sheet = ShotManager.findBySpriteId(this.spriteId)) != null) {
            Actor2 parent;
            // follow the parent sprite's position unless detached
            if ((this.hidden == 0) && ((parent = GameState.sharedState.getActor(this.layer)) != null)) {
                this.idX = ((short) (parent.idX + this.originX));
                this.idY = ((short) (parent.idY + this.originY));
            }
            int drawX = this.idX;
            int drawY = this.idY;
            byte frame = this.frameIndex;
            // sheet.data maps the step to a layer whose holder lists parts as parallel arrays:
            // checksum holds each part's frame id, keyBytes its x offset and dataBytes its y
            // offset.
            ByteArrayHolder layout = sheet.layers[sheet.data[frame]].asHolder();
            int part = 0;
            while (part < layout.keyBytes.length) {
                FrameRegion found;
                byte frameId = layout.checksum[part];
                SpriteSheet searchSheet = sheet;
                int slot = 0;
                // Linear search for the first sheet frame whose id matches; its rectangle is drawn
                // at the part's offset.
                while (true) {
                    if (slot < searchSheet.frames.length) {
                        if (searchSheet.frames[slot].id() != frameId) {
                            ++slot;
                        }
                        else {
                            found = searchSheet.frames[slot];

                            break;
                        }
                    }
                    else {
                        found = null;

                        break;
                    }
                }

                FrameRegion region = found;
                graphics.drawRegion(sheet.image, region.regionX(), region.regionY(), region.regionWidth(), region.regionHeight(), 0x0, drawX + layout.keyBytes[part], drawY
                                + layout.dataBytes[part], 0x0);
                ++part;
            }
        }
    }

    public final void setOrigin(short x, short y)
    {
    }

   public final void draw(Graphics surface) {
      if (this.image != null) {
         // Rows are savedPhase pixels tall, so frame 2 with savedPhase 16 copies from y 32; the
         // row is placed 8 pixels right and down, anchored bottom-centre.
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
      // Steps every third tick and wraps, so with frameCount 4, index 3 becomes 0; frameCount must
      // be nonzero or the modulo throws ArithmeticException.
      if (GameState.tick % (0xbd ^ 0xbe) == 0) {
         this.frameIndex = (byte) ((this.frameIndex + (0x98 ^ 0x99)) % this.frameCount);
      }

   }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedSprite extends Sprite
{
    public short spriteId;
    public short originX;
    public short originY;
    public short layer;
    public byte hidden;
    private byte frameIndex;

    public AnimatedSprite()
    {
        this.originY = (short) (this.originX = (short) 0x0);
        this.kind = (byte) 0x64;
        this.frameIndex = 0x0;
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
        GameState.sharedState.sprites.removeElement(this);
    }

    public final void paint(Graphics graphics)
    {
        SpriteSheet sheet;
        if ((sheet = ShotManager.findBySpriteId(this.spriteId)) != null) {
            Sprite parent;
            // follow the parent sprite's position unless detached
            if ((this.hidden == 0) && ((parent = GameState.sharedState.findSprite(this.layer)) != null)) {
                this.idX = ((short) (parent.idX + this.originX));
                this.idY = ((short) (parent.idY + this.originY));
            }
            int drawX = this.idX;
            int drawY = this.idY;
            byte frame = this.frameIndex;
            ByteArrayHolder layout = sheet.layers[sheet.data[frame]];
            int part = 0;
            while (part < layout.keyBytes.length) {
                FrameRegion found;
                byte frameId = layout.checksum[part];
                SpriteSheet searchSheet = sheet;
                int slot = 0;
                while (true) {
                    if (slot < searchSheet.frames.length) {
                        if (searchSheet.frames[slot].id != frameId) {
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
                graphics.drawRegion(sheet.image, region.x, region.y, region.width, region.height, 0x0, drawX + layout.keyBytes[part], drawY
                                + layout.dataBytes[part], 0x0);
                ++part;
            }
        }
    }

    public final void setOrigin(short x, short y)
    {
    }
}

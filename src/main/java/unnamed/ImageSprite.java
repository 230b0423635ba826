package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ImageSprite extends Actor2 {
  /**
   * Height of the sprite image; 1 until the image is first drawn.
   */
  public int height = 1;

  /**
   * Image index used to map sprite image.
   */
  public byte imageIndex = 0;

  /**
   * Sprite identifier.
   */
  public short spriteId = 0;
  public ImageSprite(int i, int x, int y, int idx) {
    this.spriteId = (short)i;
    this.idX = (short)x;
    this.idY = (short)y;
    this.imageIndex = (byte)idx;
    this.animPhase = (byte) 11;
    this.height = 1;
  }

  public final void paint(Graphics g) {
    if (this.spriteId > -1) {
      CachedImage e = SpriteCache.getEntry((short)(this.imageIndex + 3200));
      if (e != null && !e.loaded) {
        if (this.height == 1) {
          this.height = e.getImage.getHeight();
        }
        g.drawImage(e.getImage, this.idX, this.idY, Graphics.HCENTER | Graphics.BOTTOM);
      }
    }
  }

  public final void setPosition(short x, short y) {
	  }
}

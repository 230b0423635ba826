package unnamed;

import javax.microedition.lcdui.Image;

public final class CachedImage {
    public byte flags;
    public int index;
    public Image getImage;
    public boolean loaded;
    public long timestamp;
    // The same image under the name CountdownSprite reads; set together with getImage when the sprite arrives.
    public Image image;

    public CachedImage() {
        this.flags = (byte)(106 ^ 106);
    }

    // The rows PageLoadTask shows for the entry's monster (Constants.entries). Nothing in the tree fills it yet.
    public java.util.Vector effects = new java.util.Vector();
}

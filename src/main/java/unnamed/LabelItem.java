/*
 * Sprite that draws a cached image chosen by its kind, raised by its velocity, and returns a label
 * text looked up by the same kind.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class LabelItem extends MovingSprite {
    public static String[] texts;
    public static byte[] offsets;

    static {
        // Both tables hold one entry, so kind must be 0.
        String[] arr = new String[(1 ^ 0)];
        arr[(0x1b ^ 0x1b)] = StringDecoder.decryptString("");
        texts = arr;
        offsets = new byte[(0x15 ^ 0x14)];
    }

    final public void paint(Graphics graphics) {
        // Sprite id is offsets[kind] plus 8000.
        SpriteCache.drawSprite(graphics, (short) (offsets[kind] + (0x28 ^ 0x1f68)), idX, idY - velocity);
    }

    final public String getLabel() {
        return texts[kind];
    }

    final public boolean isActive() {
        return (0x51 ^ 0x50) != 0;
    }
}

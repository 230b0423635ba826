/*
 * Holds an item's kind, index and texts, and paints it by picking a drawing routine from kind.
 * Unknown kinds draw nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ItemSprite2 {
	public byte kind;
	public byte layer = (byte) (0xc8 ^ 0xc9);
	public int index;

	public String name;

	public String[] frames;

	public final void paint(Graphics g, int x, int y) {
		try {

			switch (kind) {
			case 0x03:
				SpriteCache.drawSprite(g, Lookup.getTemplate(index).offsetY, x, y);
				return;
			case 0x04: {
				Lookup.drawIcon(g, PlayerSprite.table[index].frames, x, y, 0x10 ^ 0x13);
				return;
			}
			case 0x0c:
				// The sprite id is index plus 7500, cast to short, so an index above 25267 wraps
				// to a negative id.
				SpriteCache.drawSprite(g, (short) (index + (0x8e ^ 0x1dc2)), x, y);
				return;
			case 0x06:
				Lookup.drawIcon(g, Lookup.getConfig((short) index).slot, x, y);
				return;
			default:
				return;
			}
		} catch (Exception e) {
			// A failure in any lookup or draw lands here, and the method returns without drawing.
			StringBuffer sb = new StringBuffer(String.valueOf(kind));
			sb.append(StringDecoder.decryptString("")).append(index).toString();
			return;
		}
	}
}

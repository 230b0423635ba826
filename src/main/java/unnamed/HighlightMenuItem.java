/*
 * Menu item whose painting draws its Item2 at the given point, first filling a colored rectangle
 * offset from that point when the item is hidden.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HighlightMenuItem extends MenuItem {
    private final Item2 item;
         
    HighlightMenuItem(Constants constants, String string, Action action, Item2 item) {
        super(string, action);
        this.item = item;
    }
    
    public final void paint(Graphics graphics, int x, int y) {
        if (this.item.hidden) {
            graphics.setColor(7706352);
            graphics.fillRect(x - (0x9a ^ 0x92), y - (0xb5 ^ 0xbd), 0xf ^ 0x1f, 0x51 ^ 0x41);
        }
        
        // The item is drawn whether hidden or not; only the backdrop depends on hidden.
        this.item.draw(graphics, x, y);
    }
}

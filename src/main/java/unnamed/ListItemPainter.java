/*
 * A menu entry that paints the screen entry at its fixed index. An Item2 draws itself. Any other
 * entry is treated as PositionData, and its y selects an icon config.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ListItemPainter extends MenuItem
{
    private Constants screen;
    private final int index;

    ListItemPainter(final Constants screen, final String s, final Action action, final int n) {
        super(s, action);
        this.screen = screen;
        this.index = n;
    }

    public final void paint(final Graphics graphics, final int n, final int n2) {
        if (this.screen.entries.elementAt(this.index) instanceof Item2) {
            final Item2 item2 = (Item2)this.screen.entries.elementAt(this.index);
            // Hidden items get a 14x14 filled square centred on (n, n2) behind them.
            if (item2.hidden) {
                graphics.setColor(7706352);
                graphics.fillRect(n - 7, n2 - 7, 14, 14);
            }
            item2.draw(graphics, n, n2);
        }
        else {
            // Any entry that is not an Item2 must be PositionData or the cast fails.
            ImageBank.drawIcon(graphics, ImageBank.getConfig(((PositionData)this.screen.entries.elementAt(this.index)).y).slot, n, n2);
        }
    }
}

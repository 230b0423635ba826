package unnamed;

import javax.microedition.lcdui.Graphics;

final class ListItemPainter extends MenuItem
{
    private CacheScheduler screen;
    private final int index;

    ListItemPainter(final CacheScheduler screen, final String s, final Action action, final int n) {
        super(s, action);
        this.screen = screen;
        this.index = n;
    }

    public final void paint(final Graphics graphics, final int n, final int n2) {
        if (this.screen.cachedItems.elementAt(this.index) instanceof Item2) {
            final Item2 item2 = (Item2)this.screen.cachedItems.elementAt(this.index);
            if (item2.hidden) {
                graphics.setColor(7706352);
                graphics.fillRect(n - 7, n2 - 7, 14, 14);
            }
            item2.draw(graphics, n, n2);
        }
        else {
            ImageBank.draw(graphics, ImageBank.lookup(((PositionData)this.screen.cachedItems.elementAt(this.index)).imageKey).imageIndex, n, n2);
        }
    }
}

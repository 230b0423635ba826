/*
 * A menu item that hands its painting to the supplied drawer at the given position. The screen
 * argument is unused.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ScreenItem extends MenuItem {
    private final Item2 drawer;

    ScreenItem(Constants screen, String label, Action action, Item2 item) {
        super(label, action);
        this.drawer = item;
    }

    public final void paint(Graphics g, int x, int y) {
        this.drawer.draw(g, x, y);
    }
}

/*
 * Menu entry that keeps MenuItem's label and action but paints itself by handing the position to
 * its Item2.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ItemButton extends MenuItem {
    private final Item2 item;

    ItemButton(Constants scheduler, String label, Action onSelect, Item2 item) {
        super(label, onSelect);
        this.item = item;
    }

    public final void paint(Graphics g, int drawX, int drawY) {
        this.item.draw(g, drawX, drawY);
    }
}

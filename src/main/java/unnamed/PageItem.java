/*
 * Menu entry that paints itself as the icon of the stored GameConfig's slot at the given position.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class PageItem extends MenuItem {

    PageItem(Constants session, String s, Action action, GameConfig gameconfig)
    {
        super(s, action);
        owner = gameconfig;
    }

    public final void paint(Graphics g, int i, int j)
    {
        Lookup.drawIcon(g, owner.slot, i, j);
    }

    private final GameConfig owner;
}

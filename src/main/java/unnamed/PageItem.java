package unnamed;

import javax.microedition.lcdui.Graphics;

final class PageItem extends MenuItem {

    PageItem(Session session, String s, Action action, GameConfig gameconfig)
    {
        super(s, action);
        owner = gameconfig;
    }

    public final void paint(Graphics g, int i, int j)
    {
        Lookup.draw(g, owner.items, i, j);
    }

    private final GameConfig owner;
}

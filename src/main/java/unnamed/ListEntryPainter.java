/*
 * A menu item that paints the entry at a fixed index of its owner's entries vector. An Item2 draws
 * itself, with a filled square behind it when its hidden flag is set; any other entry is cast to
 * PositionData and drawn as the icon for its configured slot.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ListEntryPainter extends MenuItem {

    private Constants owner;

    private final int index;

    ListEntryPainter(Constants owner, String label, Action action, int index) {
        super(label, action);
        this.owner = owner;
        this.index = index;
    }

    public final void paint(Graphics g, int x, int y) {
        if(owner.entries.elementAt(index) instanceof Item2)
        {
            Item2 item2;
            boolean flag = (item2 = (Item2)owner.entries.elementAt(index)).hidden;
            if(flag)
            {
                g.setColor(0x7596F0);
                // The 14x14 square is centred on (x, y), covering x-7 through x+6.
                g.fillRect(x - 7, y - 7, 14, 14);
            }
            item2.draw(g, x, y);
        } else
        {
            PositionData positionData = (PositionData)owner.entries.elementAt(index);
            ImageBank.drawIcon(g, ImageBank.getConfig(positionData.y).slot, x, y);
        }
    }
}

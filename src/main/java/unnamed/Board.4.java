package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class Board extends Panel
{
    private static int popupWidth;
    private static int popupHeight;
    private static int popupX;
    private static int popupY;
    private int cellSize = 28;
    public int b;
    private int offsetY;
    public Panel overlay;
    private String title;
    private Vector effects;
    public boolean visible;
    public byte mode;
    public boolean state;
    public int clipOffsetY;
    public int iconSize;
    private short itemIndex;
    private byte flag;
    private byte amount;
    static SlotItem focusedItem;
    static HeldItem heldItem = null;
    private int[] slotX;
    private int[] slotY;
    public byte focus;
    public static Vector allItems = new Vector<>();

    /**
     * Paint order sets layering: the overlay first, then the popup strip, info panels, effects,
     * and the base panel last, so each later step draws on top of the earlier ones.
     */
    public final void a(Graphics graphics)
    {
        if (overlay != null)
            overlay.a(graphics);
        if (mode == 5)
        {
            Painter.paintFrame(graphics, popupX, popupY, popupWidth, popupHeight, 25, title, false, offsetY - 28);
            ClipHelper.resetClip(graphics);
            // The scroll bar is set up again on every paint with the current item count, so adding
            // or removing items needs no separate refresh.
            scrollBar.setup(allItems.size(), cellSize, popupX, popupY + 28 + offsetY, popupWidth - 2, 27, false, 0);
            scrollBar.paint(graphics, popupX + 2, popupY + 23 + offsetY, popupWidth - 4, 31);
            // Cell i starts at popupX + cellSize * i. With cellSize 28 and i = 3, the cell starts
            // at popupX + 84 and its icon is centered at popupX + 98.
            for (int i = 0; i < allItems.size(); i++)
            {
                // selected cell background
                if (b == i)
                {
                    graphics.setColor(6513507);
                    graphics.fillRect(popupX + cellSize * i, popupY + 23 + offsetY, cellSize, 28);
                }
                SlotItem item = (SlotItem) allItems.elementAt(i);
                item.paint(graphics, popupX + cellSize * i + cellSize / 2, popupY + 36 + offsetY);
                // cell separator
                graphics.setColor(14527502);
                graphics.fillRect(popupX + cellSize * i, popupY + 22 + offsetY, 1, 29);
                // The focused item is matched by id rather than by reference, so a different
                // instance with the same id still gets the double outline.
                if (focusedItem != null && focusedItem.id == item.id)
                {
                    graphics.setColor(3268607);
                    graphics.drawRect(popupX + cellSize * i + 1, popupY + 23 + offsetY, cellSize - 2, 28);
                    graphics.drawRect(popupX + cellSize * i + 2, popupY + 24 + offsetY, cellSize - 4, 26);
                }
            }
            graphics.setColor(14527502);
            // This is the closing separator after the last cell. With an empty list it falls at
            // popupX.
            graphics.fillRect(popupX + cellSize * allItems.size(), popupY + 22 + offsetY, 1, 29);
            ClipHelper.resetClip(graphics);
        }
        else if (mode == 6)
        {
            Painter.paintFrame(graphics, popupX, popupY, popupWidth, popupHeight, 25, title, false, offsetY - 28);
            ClipHelper.resetClip(graphics);
            // When focus is 2, the item strip is hidden and only the held item's single cell is
            // drawn.
            if (focus != 2)
            {
                scrollBar.setup(allItems.size(), cellSize, popupX, popupY + 28 + offsetY, popupWidth - 2, 27, false, 0);
                scrollBar.paint(graphics, popupX + 2, popupY + 23 + offsetY, popupWidth - 4, 31);
                for (int i = 0; i < allItems.size(); i++)
                {
                    if (b == i)
                    {
                        graphics.setColor(6513507);
                        graphics.fillRect(popupX + cellSize * i, popupY + 23 + offsetY, cellSize, 28);
                    }
                    SlotItem item = (SlotItem) allItems.elementAt(i);
                    item.paint(graphics, popupX + cellSize * i + cellSize / 2, popupY + 36 + offsetY);
                    graphics.setColor(14527502);
                    graphics.fillRect(popupX + cellSize * i, popupY + 22 + offsetY, 1, 29);
                }
                graphics.setColor(14527502);
                graphics.fillRect(popupX + cellSize * allItems.size(), popupY + 22 + offsetY, 1, 29);
            }
            if (heldItem != null && focus == 2)
            {
                graphics.setColor(6513507);
                graphics.fillRect(popupX + 3, popupY + 23 + offsetY, cellSize - 3, 28);
                Painter.paintIcon(graphics, Painter.getTemplate(heldItem.itemId).icon, popupX + cellSize / 2, popupY + 36 + offsetY);
                BitmapFont.fontList[3].drawString(graphics, String.valueOf(heldItem.count), popupX + cellSize / 2 + iconSize / 2, popupY + 50 + offsetY - BitmapFont.fontList[3].getHeight(), 1);
                graphics.setColor(14527502);
                graphics.fillRect(popupX + cellSize, popupY + 22 + offsetY, 1, 29);
            }
            ClipHelper.resetClip(graphics);
            // focus marker
            graphics.setColor(15338765);
            // focus indexes slotX and slotY directly, so it must stay within their length. The
            // marker is one pixel larger than the icon on each side.
            graphics.fillRect(slotX[focus] - 1, slotY[focus] - 11, iconSize + 2, iconSize + 2);
        }
        ClipHelper.resetClip(graphics);
        paintItemInfo(graphics);
        paintStatus(graphics);
        paintDecorations(graphics);
        if (mode == 5)
        {
            paintStatus(graphics);
            // This clip limits the drawing to an iconSize square. It requires slotX and slotY to
            // hold at least five entries.
            graphics.setClip(slotX[4] + 4, slotY[4] - 15 + clipOffsetY + 3, iconSize, iconSize);
            if (flag == 0)
            {
                Painter.drawImage(graphics, IconTable.entries[itemIndex].image, slotX[4] + 4, slotY[4] - 6, 0);
            }
            else
            {
                JvsWrapper.drawSprite(graphics, (short) (itemIndex + 6500), slotX[4] + 12, slotY[4] + 2, 3);
                BitmapFont.fontList[3].drawString(graphics, String.valueOf(amount), slotX[4] + 18, slotY[4] + 2, 1);
            }
        }
        // effects must not be null here. Effects are drawn after the items so they appear above
        // them.
        for (int i = 0; i < effects.size(); i++)
        {
            Effect effect = (Effect) effects.elementAt(i);
            effect.paint(graphics);
        }
        paintOverlays(graphics);
        super.a(graphics);
    }
}

/*
 * A menu item with a label and action that paints itself as the icon at its GameConfig's index, at
 * the passed coordinates.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class SkillSlotView extends MenuItem
{

    private final GameConfig slot;

    SkillSlotView(Constants cacheScheduler, String s, Action action, GameConfig gameconfig)
    {
        super(s, action);
        slot = gameconfig;
    }

    public final void paint(Graphics graphics, int i, int j)
    {
        ImageBank.drawIcon(graphics, slot.index, i, j);
    }
}

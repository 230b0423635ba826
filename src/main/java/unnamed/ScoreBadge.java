/*
 * Menu entry that paints itself as the icon of its skill's configured slot, with the skill's
 * cooldown number drawn beside it in font 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Slot icon with a cooldown value drawn beside it.
 */
final class ScoreBadge extends MenuItem {

    ScoreBadge(Constants constants, String label, Gate action, SkillInfo data) {
        super(label, action);
        this.data = data;
    }

    public final void paint(Graphics g, int x, int y) {
        Lookup.drawIcon(g, Lookup.getConfig(this.data.skillId).slot, x, y, 3);
        // The cooldown text is drawn 8 pixels right of and 1 pixel below the icon's origin.
        BitmapFont.fontList[3].drawString(g, new StringBuffer(String.valueOf(this.data.cooldown)).toString(), x + 8, y + 1, 1);
    }

    private final SkillInfo data;
}

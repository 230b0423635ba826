/*
 * Menu item that paints a skill's icon, an optional cooldown overlay and the skill's cooldown
 * number as text.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class LabelSprite extends MenuItem {

    private final SkillInfo cell;
    private final GameConfig animation;

    LabelSprite(Constants constants, String s, Action action, SkillInfo blockcell, GameConfig gamecanvas1) {
        super(s, action);
        cell = blockcell;
        animation = gamecanvas1;
    }

    public final void paint(Graphics g, int x, int y) {
        // Without an image config for the skill, nothing is drawn, not even the cooldown text.
        if (ImageBank.getConfig(cell.skillId) == null) {
            return;
        }
        ImageBank.drawIcon(g, ImageBank.getConfig(cell.skillId).slot, x, y);
        if (animation.choice != -1) {
            // A choice of -1 means no overlay; otherwise a 17 by 17 box is drawn starting 9 pixels
            // up and left of the given position.
            ImageBank.drawCooldown(g, x - 9, y - 9,
                17,
                17, animation.version,
                GameConfig.lookupTable[animation.choice], 16516369);
            // advance the overlay frame and wrap around
            animation.version += 3;
            // Steps by 3 per paint, so after 66 it becomes 69, passes 68 and resets to 0, and the
            // drawn frames run from 0 to 66.
            if (animation.version > 68) {
                animation.version = 0;
            }
        }
        BitmapFont.fontList[3].drawString(g, new StringBuffer(String.valueOf(cell.cooldown)).toString(), 8 + x, y + 1, 1);
    }
}

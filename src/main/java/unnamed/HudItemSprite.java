/*
 * Menu item that draws a skill slot: a background square unless the slot is under the cursor, then
 * the skill icon, an optional animated overlay and the skill's cooldown value. Nothing is drawn
 * when no config is found for the skill id. The overlay's frame counter lives in the GameConfig
 * passed in and advances on every paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class HudItemSprite extends MenuItem {

    private Constants screen;
    private final SkillInfo item;
    private final int slot;
    private final GameConfig animState;

    HudItemSprite(Constants config, String title, Action action, SkillInfo itemData, int index, GameConfig milestoneData) {

        super(title, action);

        this.screen = config;
        this.item = itemData;
        this.slot = index;
        this.animState = milestoneData;
    }

    public final void paint(Graphics graphics, int left, int top) {

        if (Lookup.getConfig(item.skillId) != null) {

            int selectedSlot = Constants.flags[Constants.flagIndex];

            // When the current flag is 0 the slot index is offset by page times 42, so slot 86 on
            // page 2 compares against cursor position 2.
            int visibleRows = selectedSlot == 0 ? screen.page * 42 : 0;

            // highlight every slot except the selected one
            if (slot - visibleRows != screen.cursor2) {

                graphics.setColor(3276851);

                graphics.fillRect((left - 7), (top - 7), 16, 16);
            }

            Lookup.drawIcon(graphics, Lookup.getConfig(item.skillId).slot, left, top);

            if (animState.choice != -1) {

                Lookup.drawCooldown(graphics, left - 9, top - 9, 17, 17, animState.version, GameConfig.lookupTable[animState.choice], 16516369);

                // The frame advances by 3 per paint and wraps to 0 once it passes 68.
                animState.version += 3;

                if (animState.version > 68) {

                    animState.version = 0;
                }
            }

            BitmapFont.fontList[3].drawString(graphics, new StringBuffer(String.valueOf(item.cooldown)).toString(), left + 8, top + 1, 1);
        }
    }
}

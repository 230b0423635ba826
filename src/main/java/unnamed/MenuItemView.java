package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Menu entry that draws an item's icon and provides its label
 * and description.
 *
 */
public final class MenuItemView extends MovingSprite {
    // The item's row in PlayerSprite.table. Nothing in the tree creates this view yet.
    public int itemType;

    /**
     * Render method.
     * Draws the item-specific sprite icon.
     */
    public final void paint(Graphics graphics) {
        // Draw the item's icon sprite
        SpriteCache.drawSprite(graphics, (short)(PlayerSprite.table[itemType].iconIndex + 5500), idX, idY - velocity);
    }

    /**
     * Gets the item label name.
     * Returns special strings for special ranges.
     *
     * @return Display name string
     */
    public final String getLabel() {
        if (itemType >= (106 ^ 109) && itemType < (46 ^ 32)) {
            if (itemType > (179 ^ 186) && itemType < (129 ^ 143)) {
                return ImageBank.specialItemName;
            }
            return ImageBank.placeholderText;
        }
        return PlayerSprite.table[itemType].name;
    }

    /**
     * Gets the item description.
     * Returns special strings for special ranges.
     *
     * @return Description text
     */
    public final String getDescription() {
        if (itemType >= (199 ^ 192) && itemType < (41 ^ 39)) {
            if (itemType > (139 ^ 130) && itemType < (96 ^ 110)) {
                return ImageBank.specialItemDescription;
            }
            return ImageBank.placeholderText;
        }
        return PlayerSprite.table[itemType].description;
    }

    /**
     * Checks if menu item is active.
     * Always returns true for menu items.
     *
     * @return true (always active)
     */
    public final boolean isActive() {
        return (183 ^ 182) != 0;
    }
}

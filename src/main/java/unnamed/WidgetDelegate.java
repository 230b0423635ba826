/*
 * Menu item that keeps its label and action through MenuItem but paints itself by handing the
 * graphics context and position to a sprite state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class WidgetDelegate extends MenuItem {
    /**
     * Set once in the constructor, and every paint call is forwarded to it.
     */
    private final SpriteState sprite; // Sprite

    WidgetDelegate(Constants constants, String label, Action action, SpriteState sprite) {
        super(label, action);
        this.sprite = sprite;
    }

    public final void paint(Graphics g, int x, int y) {
        this.sprite.paint(g, x, y);
    }
}

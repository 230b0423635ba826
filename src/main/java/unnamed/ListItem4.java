/*
 * Holds a named list entry with owner and renderer menu items, a visibility flag, a vector of
 * items and a timer.
 */
package unnamed;

import java.util.Vector;

public final class ListItem4 {
    public MenuItem renderer;
    public boolean dirty;
    public boolean visible;
    public Vector items;
    public MenuItem owner;
    public String name;
    public int timer;

    public ListItem4(String string, MenuItem menuItem, MenuItem menuItem2, boolean bl) {
        this.name = string;
        this.owner = menuItem;
        this.renderer = menuItem2;
        this.visible = bl;
        this.dirty = true;
        // Each entry gets its own random starting timer value.
        this.timer = ImageBank.randomInt(10);
    }
}

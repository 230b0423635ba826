/*
 * Plain holder of a menu's item, sub-item and action lists, an actor and counters.
 */
package unnamed;

import java.util.Vector;

public final class MenuData {
    public int first;
    public Actor2 actor;
    public Vector items;
    public Vector subItems;
    public Vector actions;
    public int count;
    public int selected;
}

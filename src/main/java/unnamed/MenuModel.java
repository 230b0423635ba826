/*
 * Static tables (buckets, per-kind counts and the kind list) are shared by all panels, while
 * selection, bucket and limit belong to each panel. Static helpers take the panel as an argument.
 * open() selects a bucket, clears the selection and marks the panel active; prepare() and
 * dismiss() clear active again.
 */
package unnamed;

import java.util.Vector;

// The item panel behind ItemList, OpenMenuAction, ParseAction ...: items sorted into buckets by kind,
// a count per kind and a limit the player types in. Nothing in the tree creates it yet.
class MenuModel {
    static Vector buckets = new Vector();
    /**
     * Both arrays start empty, so indexOf returns -1 until they are replaced.
     */
    static int[] counts = new int[0];
    static int[] kinds = new int[0];

    boolean active;
    boolean busy;
    String flags;
    /**
     * -1 means no row is selected; open() resets to it.
     */
    int selectedIndex = -1;
    int d = -1;
    int cameraX = -1;
    int index;
    int slot;
    int bucket;
    int limit;
    Item2 selected;
    // What UpdateTask updates while the panel is not active; the code shows nothing else of it.
    GameScreen4 effects;

    /**
     * Linear scan that returns the first match, so with duplicate kinds the earliest index wins,
     * and -1 when the kind is absent.
     */
    static int indexOf(int kind) {
        for (int i = 0; i < kinds.length; i++) {
            if (kinds[i] == kind) {
                return i;
            }
        }
        return -1;
    }

    static int bucketIndex(MenuModel model) {
        return model.bucket;
    }

    /**
     * Both this and bucketIndexOf return the panel's bucket unchanged.
     */
    static int a(MenuModel model) {
        return bucketIndex(model);
    }

    static int bucketIndexOf(MenuModel model) {
        return bucketIndex(model);
    }

    static void setLimit(MenuModel model, int limit) {
        model.limit = limit;
    }

    static int findLimit(MenuModel model) {
        return model.limit;
    }

    static void setActive(MenuModel model, boolean active) {
        model.active = active;
    }

    static void applySelection(MenuModel model, int index) {
        model.selectedIndex = index;
    }

    /**
     * The byte widens to int with its sign, so mode -1 stores bucket -1.
     */
    static void open(MenuModel model, byte mode) {
        model.bucket = mode;
        model.selectedIndex = -1;
        model.active = true;
    }

    /**
     * The mode argument is ignored; only the item is stored.
     */
    void select(int mode, Item2 item) {
        selected = item;
    }

    void a(int mode, Item2 item) {
        select(mode, item);
    }

    /**
     * Clears busy as well as active, whereas dismiss() clears only active.
     */
    void prepare() {
        active = false;
        busy = false;
    }

    void refresh() {
        // The code shows no more than a redraw here; the panel draws nothing of its own yet.
    }

    void dismiss() {
        active = false;
    }

    /**
     * Drops the selected item but leaves selectedIndex as it was.
     */
    void flush() {
        selected = null;
    }

    void fill(Vector items) {
        // The code shows no rows for this menu.
    }

    // LoadAction: the panel loads, then shows the bucket chosen.
    void load() {
        // The code shows no more than the call; the panel holds nothing of its own to load yet.
    }

    /**
     * Sets only the bucket; unlike open(), selection and active are left unchanged.
     */
    static void buckets(MenuModel model, byte bucket) {
        model.bucket = bucket;
    }


    // The count that SlotUpdateCommand sends with the amount typed (nothing is sent while it is negative);
    // nothing in the code sets it.
    int remaining;
}

/*
 * Each screen has its own row vectors, while selectedIndex and maxScroll are static and shared by
 * every instance. refresh() recomputes maxScroll from the item count, row height and view height,
 * so it must run after any of those change.
 */
package unnamed;

import java.util.Vector;

// A list screen: rows of entries with one selection, scrolled by maxScroll (MessageTask, QueueDrainer,
// PendingDrainer, StageUpdater, TurnAdvancer ...). Nothing in the tree creates it yet.
final class MenuScreen4 {
    /**
     * Static, so opening a second screen shares and overwrites the same selection.
     */
    static int selectedIndex;
    static int maxScroll;

    Vector items = new Vector();
    Vector entries = new Vector();
    Vector rows = new Vector();
    Vector bufferItems = new Vector();
    int status;
    int mode;
    int rowHeight;
    int viewHeight;
    /**
     * Stored and returned as is by the static accessors, without checks.
     */
    Constants overlay;

    static Constants getOverlay(MenuScreen4 screen) {
        return screen.overlay;
    }

    static void setOverlay(MenuScreen4 screen, Constants overlay) {
        screen.overlay = overlay;
    }

    static int getMode(MenuScreen4 screen) {
        return screen.mode;
    }

    static int getRowHeight(MenuScreen4 screen) {
        return screen.rowHeight;
    }

    static int getViewHeight(MenuScreen4 screen) {
        return screen.viewHeight;
    }

    static void refresh(MenuScreen4 screen) {
        refreshLayout(screen);
    }

    static void refreshLayout(MenuScreen4 screen) {
        // Worked numbers: 12 items of 20 px in a 160 px view give 240 - 160 = 80 px of scroll.
        maxScroll = screen.items.size() * screen.rowHeight - screen.viewHeight;
        // Five such items give 100 - 160 = -60, which clamps to 0, so a short list never scrolls.
        if (maxScroll < 0) {
            maxScroll = 0;
        }
    }

    void buildMenu() {
        // The code shows no rows for this menu.
    }

    void handleAction(Object item) {
        // The code shows no behaviour for a chosen row.
    }
}

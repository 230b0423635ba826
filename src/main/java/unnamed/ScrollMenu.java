/*
 * Lazily created singleton scene holding a page, a cursor, scroll values and a row array that
 * starts empty. close switches to the world scene through start2, and buildItems leaves the rows
 * as they are.
 */
package unnamed;

// A menu scene, one for the program (SessionTickCommand opens it with getInstance().start2(); SettingLoader,
// PageState, SoftKeyListener, ViewRefresher, DialogCloseAction and TileDrawer2 act on it). Nothing in the tree
// fills it yet.
final class ScrollMenu extends GameScreen4 {
    private static ScrollMenu instance;

    static ScrollMenu getInstance() {
        // Created on the first call only; later calls return the same object, so cursor and page
        // persist between openings.
        if (instance == null) {
            instance = new ScrollMenu();
        }
        return instance;
    }

    // PageState: the page to go back to (-1 for none), the cursor and the scroll of the rows.
    int page = -1;
    int cursor;
    int itemCount;
    int maxScroll;
    int rowHeight;
    int viewHeight;
    int scrollTarget;
    /**
     * Starts as an empty array rather than null, so callers of getItems can loop without a null
     * check.
     */
    MenuItem[] items = new MenuItem[0];

    static MenuItem[] getItems(ScrollMenu menu) {
        return menu.items;
    }

    // DialogCloseAction: leaves the menu for the world scene, as the other menu scenes do.
    static void close(ScrollMenu menu) {
        GameState.sharedState.start2();
    }

    // SoftKeyListener and ViewRefresher rebuild the rows after a change (the bots' pause, a request); the code
    // shows no rows for this menu.
    void buildItems() {
    }
}

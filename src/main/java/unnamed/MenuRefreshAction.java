/*
 * Installs a stored item vector into the shared menu when performed, passing 0 as the second
 * setItems argument.
 */
package unnamed;

import java.util.Vector;

final class MenuRefreshAction implements Action {
    private final Vector items;

    MenuRefreshAction(Constants cacheScheduler, Vector items) {
        this.items = items;
    }

    public final void perform() {
        GameState.menu.setItems(items, 0);
    }
}

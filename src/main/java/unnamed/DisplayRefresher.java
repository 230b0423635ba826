/*
 * Rebuilds the shared menu: the screen fills a new Vector with its entries, and that Vector is set
 * on GameState.menu with 0 as the second argument.
 */
package unnamed;

import java.util.Vector;

final class DisplayRefresher implements Action {
    private MenuCanvas screen;

    DisplayRefresher(MenuCanvas screen) {
        this.screen = screen;
    }

    public final void execute() {
        Vector vector = new Vector();
        this.screen.fill(vector);
        GameState.menu.setItems(vector, 0x62 ^ 0x62);
    }
}

/*
 * Closes the menu's overlay, then empties its item list and clears the overlay reference.
 */
package unnamed;

final class ListClearTask implements Action {
    private MenuScreen4 manager;

    ListClearTask(MenuScreen4 menu) {
        this.manager = menu;
    }

    public final void execute() {
        // The overlay must be non-null here, or close() throws.
        MenuScreen4.getOverlay(this.manager).close();
        this.manager.items.removeAllElements();
        MenuScreen4.setOverlay(this.manager, null);
    }
}

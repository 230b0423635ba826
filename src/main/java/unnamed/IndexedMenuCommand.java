/*
 * Fills the shared menu with two items, labelled 7 and 9, each bound to a task that carries its
 * position and this command's index.
 */
package unnamed;

import java.util.Vector;

final class IndexedMenuCommand implements Action {
    private final int index;

    IndexedMenuCommand(Constants owner, int index) {
        this.index = index;
    }

    public final void execute() {
        int i;
        Vector items;
        // Runs for i = 0 and 1, and the label number is 7 + 2*i.
        for (i = 170 ^ 170, items = new Vector(); i < (96 ^ 98); i++) {
            items.addElement(new MenuItem((new StringBuffer(StringDecoder.text(""))).append((99 ^ 100) + i * (58 ^ 56)).toString(), new IndexedTask(this, i, index)));
        }

        GameState.menu.setItems(items, 91 ^ 89);
    }
}

/*
 * execute shows a two-row popup: the item given at construction, then a decoded-label row whose
 * ItemListBuilder receives this command. The mode passed is 80 ^ 80 = 0.
 */
package unnamed;

import java.util.Vector;

final class MenuCommand2 implements Action {
    private final MenuItem item;

    MenuCommand2(GameScreen2 screen, MenuItem item) {
        this.item = item;
    }

    public final void execute() {
        Vector items;
        (items = new Vector()).addElement(this.item);
        items.addElement(new MenuItem(StringDecoder.text(""), new ItemListBuilder(this)));
        GameState.menu.setItems(items, 80 ^ 80);
    }
}

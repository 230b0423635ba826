package unnamed;

import java.util.Vector;

final class MenuOpenCommand implements Action {
    private final MenuItem item;

    MenuOpenCommand(GameScreen2 screen, MenuItem item) {
        this.item = item;
    }

    public final void execute() {
        Vector items;
        (items = new Vector()).addElement(this.item);
        items.addElement(new MenuItem(StringDecoder.text(""), new ItemListBuilder(this)));
        GameState.menu.open(items, 80 ^ 80);
    }
}

package unnamed;

import java.util.Vector;

final class Controller implements Action {
    final MenuCanvas2 menu;

    Controller(MenuCanvas2 menu) {
        this.menu = menu;
    }

    public final void perform() {
        Vector<Object> items;
        (items = new Vector<>()).addElement(new MenuItem(StringDecoder.text(""), new QueueStepper(this)));
        items.addElement(new MenuItem(StringDecoder.text(""), new ResumeAction2(this)));
        GameState.menu.setItems(items, 0x47 ^ 0x44);
        GameState.activeTask = null;
    }
}

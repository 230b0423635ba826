package unnamed;

import java.util.Vector;

final class ShowMenuAction implements Action {
    final MenuCanvas2 menu;

    ShowMenuAction(MenuCanvas2 menu) {
        this.menu = menu;
    }

    public final void perform() {
        Vector<Object> items;
        (items = new Vector<>()).addElement(new MenuItem(StringDecoder.text(""), new QueueStepper(this)));
        items.addElement(new MenuItem(StringDecoder.text(""), new ResumeAction2(this)));
        GameState.panel.showMenu(items, 0x47 ^ 0x44);
        GameState.activeTask = null;
    }
}

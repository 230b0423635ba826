package unnamed;

import java.util.Vector;

final class ItemCollectorTask implements Task {
    private ItemListPanel panel;

    ItemCollectorTask(ItemListPanel panel) {
        this.panel = panel;
    }

    public final void execute() {
        ItemListPanel owner = this.panel;
        Vector buttons = new Vector();
        if (owner.items.size() > 0) {
            Item2 item;
            if ((item = (Item2) owner.items.elementAt(ItemListPanel.currentIndex(owner))).label == 0) {
                buttons.addElement(owner.downButton);
            } else if (item.label == (9 ^ 0xb) || item.label == (0x9f ^ 0x9c)) {
                buttons.addElement(owner.leftButton);
            }
            GameContext.hud.showItems(buttons, 0x61 ^ 0x61);
        }
    }
}

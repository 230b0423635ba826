package unnamed;

import java.util.Vector;

final class UpButtonListener implements Task {
    private ItemListPanel panel;

    UpButtonListener(ItemListPanel panel) {
        this.panel = panel;
    }

    public final void execute() {
        ItemListPanel owner = this.panel;
        Vector buttons = new Vector();
        if (owner.items.size() > 0) {
            SaveRecord item;
            if ((item = (SaveRecord) owner.items.elementAt(ItemListPanel.getSelectedIndex(owner))).status == 0) {
                buttons.addElement(owner.downButton);
            } else if (item.status == (9 ^ 0xb) || item.status == (0x9f ^ 0x9c)) {
                buttons.addElement(owner.leftButton);
            }
            GameState.menu.setItems(buttons, 0x61 ^ 0x61);
        }
    }
}

/*
 * Checks two counts on a shared Constants store and, once both are high enough, sends the stored
 * slot items with a six-byte array built from the cells. It then empties the slots and cells and
 * runs the bottom layer's action, so a second call right after finds the store empty.
 */
package unnamed;

import java.util.Vector;

class Recovery
        implements Action {

    private Constants store;

    Recovery(Constants store) {
        this.store = store;
    }

    public final void execute() {
        // Failing either count check only shows a message and leaves the store untouched.
        if (this.store.countEntries(true) < 5) {
            GameState.showMessage(StringDecoder.decryptString(""));
        } else if (this.store.countEntries(false) < Constants.limit) {
            GameState.showMessage(StringDecoder.decryptString("") + Constants.limit + StringDecoder.decryptString(""));
        } else {
            Vector items = new Vector();

            // slot 2 goes first, the rest follow in order
            if (Constants.getSlots(this.store)[2] != null)
                items.addElement(Constants.getSlots(this.store)[2]);

            for (int i = 0; i < Constants.getSlots(this.store).length; ++i) {
                if (i != 2 && Constants.getSlots(this.store)[i] != null)
                    items.addElement(Constants.getSlots(this.store)[i]);
            }
            // Each cell fills one of six bytes, chosen by the digit that ends its config name: a
            // name ending in "3" puts that cell's cooldown in bytes[2]. Positions no cell names
            // stay 0, and a later cell with the same digit overwrites an earlier one.
            byte[] bytes = new byte[6];
            int index = 0;
            int count = this.store.cells.size();
            while (index < count) {
                SkillInfo skill = (SkillInfo) this.store.cells.elementAt(index);
                GameConfig config = ImageBank.getConfig(skill.skillId);
                String name = config.name;
                // the last character of the name is the 1-based position
                bytes[Integer.parseInt(name.substring(config.name.length() - 1)) - 1] = (byte) skill.cooldown;
                ++index;
            }
            PacketWriter.getInstance().sendItemsAndBytes(items, bytes);
            GameState.setMessage(StringDecoder.decryptString(""), false);

            // Clearing follows the send, so the store is reset only after the packet was written.
            for (int i = 0; i < Constants.getSlots(this.store).length; ++i) {
                Constants.getSlots(this.store)[i] = null;
            }
            if (this.store.cells != null) {
                this.store.cells.removeAllElements();
            }
            this.store.bottomLayer.action.perform();
        }
    }
}

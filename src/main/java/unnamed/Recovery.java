package unnamed;

import java.util.Vector;

final class Recovery
        implements Action {

    private Session store;

    Recovery(Session store) {
        this.store = store;
    }

    public final void execute() {
        if (this.store.queued(true) < 5) {
            GameState.showMessage(StringDecoder.decryptString(""));
        } else if (this.store.queued(false) < Session.limit) {
            GameState.showMessage(StringDecoder.decryptString("") + Session.limit + StringDecoder.decryptString(""));
        } else {
            Vector items = new Vector();

            // slot 2 goes first, the rest follow in order
            if (Session.slots(this.store)[2] != null)
                items.addElement(Session.slots(this.store)[2]);

            for (int i = 0; i < Session.slots(this.store).length; ++i) {
                if (i != 2 && Session.slots(this.store)[i] != null)
                    items.addElement(Session.slots(this.store)[i]);
            }
            byte[] bytes = new byte[6];
            int index = 0;
            int count = this.store.pending.size();
            while (index < count) {
                SkillInfo skill = (SkillInfo) this.store.pending.elementAt(index);
                GameConfig config = ImageBank.getConfig(skill.skillId);
                String name = config.name;
                // the last character of the name is the 1-based position
                bytes[Integer.parseInt(name.substring(config.name.length() - 1)) - 1] = (byte) skill.cooldown;
                ++index;
            }
            PacketWriter.getInstance().sendItemsAndBytes(items, bytes);
            GameState.setMessage(StringDecoder.decryptString(""), false);

            for (int i = 0; i < Session.slots(this.store).length; ++i) {
                Session.slots(this.store)[i] = null;
            }
            if (this.store.pending != null) {
                this.store.pending.removeAllElements();
            }
            this.store.link.writer.flush();
        }
    }
}

package unnamed;

final class EntryRefresher implements Action { 
	private final Slot slot;

	private CacheScheduler tick;

	EntryRefresher(CacheScheduler tick, Slot slot) {
		this.tick = tick;
		this.slot = slot;
	}

	public final void execute() {
        if (tick.cells.size()< 6) {
            if (tick.findConflict(false) >= 0) {
               GameState.showMessage(StringDecoder.decryptString(""));
               return;
            }

            slot.cooldown -= 1;
            if (slot.cooldown <= 0) {
                tick.filteredItems.removeElement(slot);
            }

            Slot added;
            (added = new Slot(slot.skillCode)).skillId = slot.skillId;
            tick.cells.addElement(added);
        }

        boolean found = false;
        int size = tick.cells.size();

        int index;
        Slot entry;
        // Bump the cooldown of an existing cell for the same skill, if any
        for(index = 0; index < size; ++index) {
            if ((entry = (Slot)tick.cells.elementAt(index)).skillId == slot.skillId) {
                entry.cooldown += 1;
                found = true;
                break;
            }
        }

        for(index = 0; index < size; ++index) {
            if ((entry = (Slot)tick.cells.elementAt(index)).cooldown == 0) {
                tick.cells.removeElement(entry);
            }
        }

        if (!found) {

            entry = new Slot(slot.skillId);
            Slot.copyInto(slot, entry);
            entry.cooldown = 1;
            tick.cells.addElement(entry);
        }
    }
}

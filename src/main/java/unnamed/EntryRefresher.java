/*
 * Adds a skill slot to the board's cell list, which holds at most six entries while the first step
 * runs. A slot's cooldown acts as a use count: the slot's own count drops as a cell is made. The
 * matching cell's count then rises, and cells left at zero are dropped. When no cell matches, a
 * copy with count 1 is appended.
 */
package unnamed;

final class EntryRefresher implements Action { 
	private final SkillInfo slot;

	private Constants tick;

	EntryRefresher(Constants tick, SkillInfo slot) {
		this.tick = tick;
		this.slot = slot;
	}

	public final void execute() {
        // The first step runs only while fewer than six cells are held.
        if (tick.cells.size()< 6) {
            if (tick.countEntries(false) >= 0) {
               GameContext.showMessage(StringDecoder.decryptString(""));
               return;
            }

            slot.cooldown -= 1;
            // The slot leaves the skill list once its count reaches zero or below.
            if (slot.cooldown <= 0) {
                tick.skills.removeElement(slot);
            }

            SkillInfo added;
            (added = new SkillInfo(slot.skillCode)).skillId = slot.skillId;
            tick.cells.addElement(added);
        }

        boolean found = false;
        // The size is read after the first step's append, so a newly added cell is included in the
        // search.
        int size = tick.cells.size();

        int index;
        SkillInfo entry;
        // Bump the cooldown of an existing cell for the same skill, if any
        for(index = 0; index < size; ++index) {
            if ((entry = (SkillInfo)tick.cells.elementAt(index)).skillId == slot.skillId) {
                entry.cooldown += 1;
                found = true;
                break;
            }
        }

        for(index = 0; index < size; ++index) {
            if ((entry = (SkillInfo)tick.cells.elementAt(index)).cooldown == 0) {
                tick.cells.removeElement(entry);
                // Removing an element shifts later ones down, so stepping back keeps the next cell
                // from being skipped.
                --index;
                --size;
            }
        }

        if (!found) {

            entry = new SkillInfo(slot.skillId);
            SkillInfo.copyInto(slot, entry);
            entry.cooldown = 1;
            tick.cells.addElement(entry);
        }
    }
}

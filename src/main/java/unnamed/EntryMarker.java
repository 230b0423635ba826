package unnamed;

public class EntryMarker {
	// Marks the slots with the given ids (modes 1 and 3 also mark every slot
	// with typeId before itemId) and queues them in the marked list.
	public static void markRange(int typeId, int lookupId, int itemId) {
		SkillInfo slot;
		switch (lookupId) {
			case 1:
				for (int i = 0; i < Config.current.slots.size(); i++) {
					slot = (SkillInfo) Config.current.slots.elementAt(i);
					if (slot.skillId == typeId) {
						slot.cooldown = 4;
						Config.current.markedSlots.addElement(slot);
					}
					if (slot.skillId == itemId) {
						slot.cooldown = 2;
						Config.current.markedSlots.addElement(slot);
						break;
					}
				}
				break;
			case 2:
				for (int i = 0; i < Config.current.slots.size(); i++) {
					slot = (SkillInfo) Config.current.slots.elementAt(i);
					if (slot.skillId == typeId || slot.skillId == itemId) {
						slot.cooldown = 2;
						Config.current.markedSlots.addElement(slot);
						if (slot.skillId == itemId) {
							break;
						}
					}
				}
				break;
			case 3:
				for (int i = 0; i < Config.current.slots.size(); i++) {
					slot = (SkillInfo) Config.current.slots.elementAt(i);
					if (slot.skillId == typeId) {
						slot.cooldown = 3;
						Config.current.markedSlots.addElement(slot);
					}
					if (slot.skillId == itemId) {
						slot.cooldown = 2;
						Config.current.markedSlots.addElement(slot);
						break;
					}
				}
				break;
			case 4:
				for (int i = 0; i < Config.current.slots.size(); i++) {
					slot = (SkillInfo) Config.current.slots.elementAt(i);
					if (slot.skillId == typeId || slot.skillId == itemId) {
						slot.cooldown = 3;
						Config.current.markedSlots.addElement(slot);
						if (slot.skillId == itemId) {
							break;
						}
					}
				}
				break;
		}
	}

	// Returns the last target, or the one before it if the last one matches the decoded text.
	public static Item2 lastEntry() {
		Item2 item = (Item2) CharacterSprite.targets.elementAt(CharacterSprite.targets.size() - 1);
		if (Lookup.getInfo(item.itemId).name
				.indexOf(StringDecoder.decryptString("")) != -1) {
			item = (Item2) CharacterSprite.targets.elementAt(CharacterSprite.targets.size() - 2);
		}
		return item;
	}
}

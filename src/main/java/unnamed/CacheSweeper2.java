/*
 * Keeps the cells list in step with a skill entry. With fewer than six cells and the entry count
 * below Constants.limit, it takes one cooldown from the entry, drops the entry from skills at
 * zero, and appends a copy. It then bumps the first cell with the same skillId, or adds a new cell
 * with cooldown 1. Finally it purges cells whose cooldown is 0.
 */
package unnamed;

final class CacheSweeper2 implements Action {

	private Constants game;
	private final SkillInfo entry;

	CacheSweeper2(Constants game, SkillInfo entry) {
		this.game = game;
		this.entry = entry;
	}

	public final void perform()
	{
				if (game.cells.size() < 6)
				{
					// At the limit it shows a message and returns before changing anything.
					if (game.countEntries(false) >= Constants.limit)
					{
						GameState.showMessage(StringDecoder.text(""));
						return;
					}
					entry.cooldown -= 1;
					if (entry.cooldown <= 0)
					{
						game.skills.removeElement(entry);
					}
					SkillInfo effect;
					(effect = new SkillInfo(entry.skillCode)).skillId = entry.skillId;
					game.cells.addElement(effect);
				}
				boolean flag = false;
				int size = game.cells.size();
				// bump the first active entry with the same skill id
				for (int i = 0; i < size; i++)
				{
					SkillInfo cd1;
					if ((cd1 = (SkillInfo)game.cells.elementAt(i)).skillId == entry.skillId)
					{
						cd1.cooldown += 1;
						flag = true;
						break;
					}
				}
				for (int i = 0; i < size; i++)
				{
					SkillInfo scr;
					if ((scr = (SkillInfo)game.cells.elementAt(i)).cooldown == 0)
					{
						game.cells.removeElement(scr);
						// Stepping back i and size after a removal keeps the scan from skipping
						// the element that shifted down.
						--i;
						--size;
					}
				}
				if (!flag)
				{
					SkillInfo ef1 = new SkillInfo(entry.skillId);
					SkillInfo.copyInto(entry, ef1);
					ef1.cooldown = 1;
					game.cells.addElement(ef1);
				}
			}
}

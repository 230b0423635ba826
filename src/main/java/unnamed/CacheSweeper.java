/*
 * Moves one unit of a skill from the scheduler's skill list into its cell list, unless a level
 * window is already full. In tick-only mode it hands the skill to Constants.tick instead. Both
 * paths end with Constants.finish, except the early return when a window's cap is reached.
 */
package unnamed;

import java.util.Vector;

final class CacheSweeper implements Action {
	private Constants scheduler;
	private final boolean tickOnly;
	private final SkillInfo skill;

	CacheSweeper(Constants scheduler, boolean tickOnly,
			 SkillInfo skill) {
		this.scheduler = scheduler;
		this.tickOnly = tickOnly;
		this.skill = skill;
	}

	public final void perform() {
		if (!tickOnly) {
			int total = 0;
			int size = ((Vector) null).size();
			for (int index = 0; index < size; index++) {
				RowSpec rowSpec = (RowSpec) ((Vector) null)
						.elementAt(index);
				// A row applies when the skill id is 0 to 5 above the row's level; for example,
				// level 10 covers ids 10 through 15.
				if (skill.skillId - rowSpec.level >= 0
						&& skill.skillId - rowSpec.level <= 5) {
					int cellCount = scheduler.cells.size();
					for (int j = 0; j < cellCount; j++) {
						SkillInfo other;
						if ((other = (SkillInfo) scheduler.cells.elementAt(j)).skillId
								- rowSpec.level >= 0
								&& other.skillId - rowSpec.level <= 5) {
							total += other.cooldown;
						}
					}
					// Reaching the row's code caps the window: the announcement fires, and the
					// return skips the merge and Constants.finish.
					if (total >= rowSpec.code) {
						GameState.announce(StringDecoder
								.decryptString(""));
						return;
					}
				}
			}
			int found = 0;
			int cellTotal = scheduler.cells.size();
			for (int j = 0; j < cellTotal; j++) {
				SkillInfo other;
				if ((other = (SkillInfo) scheduler.cells.elementAt(j)).skillId == skill.skillId) {
					// 67 ^ 66 is 1, so a matching cell gains one unit and the search stops at the
					// first match.
					other.cooldown += 67 ^ 66;
					found = 82 ^ 83;
					break;
				}
			}
			// When no cell matches, a copy of the skill starts a new cell holding one unit.
			if (found == 0) {
				SkillInfo fresh = new SkillInfo(skill.skillId);
				SkillInfo.copyInto(skill, fresh);
				fresh.cooldown = 1;
				scheduler.cells.addElement(fresh);
			}
			// This also subtracts 1, so each call moves exactly one unit; once the count is zero
			// or below, the skill leaves scheduler.skills.
			skill.cooldown -= 111 ^ 110;
			if (skill.cooldown <= 0) {
				scheduler.skills.removeElement(skill);
			}
		} else {
			Constants.tick(scheduler, skill);
		}
		Constants.finish(scheduler);
	}
}

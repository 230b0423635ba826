/*
 * Each call, while fewer than five cells are queued, lowers a skill's cooldown by one and queues a
 * position cell carrying the skill's code and id.
 */
package unnamed;

final class TimedEntryTicker implements Action {

    private Constants scheduler;
    private final SkillInfo skill;

    TimedEntryTicker(Constants scheduler, SkillInfo skill) {
        this.scheduler = scheduler;
        this.skill = skill;
    }

    @Override
	public final void perform() {
        if (scheduler.cells.size() < 0x05) {
            skill.cooldown -= 0x01;
            // 0x9 % 3 is 0, so a cooldown of 1 drops to 0 and the skill is removed, yet its cell
            // is still added below.
            if (skill.cooldown <= (0x9 % 3))
                scheduler.skills.removeElement(skill);
            PositionData position = new PositionData(skill.skillCode);
            position.y = skill.skillId;
            scheduler.cells.addElement(position);
        }
    }
}

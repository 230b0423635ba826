/*
 * Transfers one unit of a skill from the scheduler's cells list into its skills list, merging by
 * skillId, then scrolls back one step.
 */
package unnamed;

final class MarkItem implements Action {
    private Constants scheduler;
    private final SkillInfo skill;
    
    MarkItem(Constants scheduler, SkillInfo skill) {
        this.scheduler = scheduler;
        this.skill = skill;
    }

    // Moves one unit of the skill from cells into filteredItems.
    public final void execute() {
       this.skill.cooldown -= 1;
       // The skill object leaves cells once its cooldown reaches zero, e.g. 1 becomes 0 and is
       // removed.
       if (this.skill.cooldown <= 0) {
          this.scheduler.cells.removeElement(this.skill);
       }
 
       int found = 124 ^ 124;
       int count = this.scheduler.skills.size();
 
       for(int index = 35 ^ 35; index < count; ++index) {
          SkillInfo entry;
          if ((entry = (SkillInfo)this.scheduler.skills.elementAt(index)).skillId == this.skill.skillId) {
             entry.cooldown += 47 ^ 46;
             found = 35 ^ 34;
             break;
          }
       }
 
       // No matching skillId was found, so a fresh SkillInfo with count 1 is appended.
       if (found == 0) {
          SkillInfo added;
          (added = new SkillInfo(this.skill.skillId)).cooldown = 27 ^ 26;
          this.scheduler.skills.addElement(added);
       }
 
       this.scheduler.adjustScroll(-1);
    }
 }

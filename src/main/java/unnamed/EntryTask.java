/*
 * Uses up one use of a skill: lowers its counter, removes it from the session's cells once the
 * counter reaches zero, adds it to the session's skills tally, then scrolls the session by -1.
 */
package unnamed;

final class EntryTask implements Action {
   private Constants session;
   private final SkillInfo skill;

   EntryTask(Constants session, SkillInfo skill) {
      this.session = session;
      this.skill = skill;
   }

   public final void execute() {
      --this.skill.cooldown;
      if(this.skill.cooldown <= 0) {
         this.session.cells.removeElement(this.skill);
      }

      // count the skill in the collected list, adding a new entry when none matches
      boolean found = false;
      int size = this.session.skills.size();

      for(int index = 0; index < size; ++index) {
         SkillInfo entry;
         if((entry = (SkillInfo)this.session.skills.elementAt(index)).skillId == this.skill.skillId) {
            // In the tally, cooldown serves as a count of collected uses; the first entry with the
            // same skillId wins.
            entry.cooldown += 1;
            found = true;
            break;
         }
      }

      if(!found) {
         // A new tally entry starts at 1, so the first use of skill 5 yields one entry counting 1.
         SkillInfo entry;
         (entry = new SkillInfo(this.skill.skillId)).cooldown = 1;
         this.session.skills.addElement(entry);
      }

      this.session.adjustScroll(-1);
   }
}

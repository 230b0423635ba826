/*
 * Refreshes the board and, unless it is blocked, reads the config at the board's cursor; a
 * matching skill supplies a cooldown, and either a line is added to the board or the shared accel
 * dialog opens with a ScoreSubmitter.
 */
package unnamed;

final class BoardUpdater implements Action {
   final Constants board;

   BoardUpdater(Constants board) {
      this.board = board;
   }

   public final void perform() {
      this.board.refresh();
      if(Constants.isBlocked(this.board)) {
         return;
      }

      // cursor2 indexes the shared configs vector, so an out-of-range cursor throws here.
      GameConfig entry = (GameConfig)GameContext.sharedState.configs.elementAt(this.board.cursor2);
      boolean hasSkill = false;
      int cooldown = 0;
      SkillInfo skill;
      if((skill = SkillInfo.findById(entry.index)) != null) {
         cooldown = skill.cooldown;
         hasSkill = true;
      }

      // Without a skill, an active channel gets a line at the cursor's grid cell instead of the dialog.
      if(!hasSkill && GameContext.sharedState.channel.isActive()) {
         // Cells are 18 units square: with cursor2 7 and 5 columns, x is 36 and y is 18.
         Constants.addLine(this.board, StringDecoder.decryptString(""), this.board.cursor2 % this.board.columns * 18, this.board.cursor2 / this.board.columns * 18);
      } else {
         GameConfig resolved = ImageBank.getConfig(entry.index);
         GameContext.accel.show(StringDecoder.decryptString(""), new ScoreSubmitter(this, resolved, entry, cooldown), 1, 4, true);
         // The shown dialog becomes the current task.
         GameContext.activeTask = GameContext.accel;
      }
   }
}

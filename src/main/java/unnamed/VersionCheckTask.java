package unnamed;

/**
 * Compares the player's seed with the player's category-2 sum. It shows a plain message when the
 * seed is lower and otherwise a message with choices.
 */
final class VersionCheckTask implements Action {
   final GameSession app;

   VersionCheckTask(GameSession app) {
      this.app = app;
   }

   public final void execute() {
      if(this.app.screen.player.seed < this.app.screen.player.sumByCategory(130 ^ 128)) {
         GameState.showMessage(StringDecoder.decryptString(""));
      } else {
         // The message holds the category-2 sum and the lookup separator, and it pairs a
         // TickCommand with a ResetTask5 as the two responses, both bound to this task.
         GameState.showMessage((new StringBuffer(StringDecoder.decryptString(""))).append(this.app.screen.player.sumByCategory(18 ^ 16)).append(StringDecoder.decryptString("")).append(Lookup.separator).toString(), new TickCommand(this), new ResetTask5(this));
      }
   }
}

/*
 * Action that adds the board text, joined through Item2.joinWith, as a line with arguments 80 and
 * 120, then refreshes game state.
 */
package unnamed;

final class ProcessTask implements Action {
   private Constants state;

   ProcessTask(Constants state) {
      this.state = state;
   }

   @Override
   public final void execute() {
      Constants.addLine(this.state, Item2.joinWith(Constants.board.boardText, TextDecoder.decode("")), 80, 120);
      GameState.refresh();
   }
}

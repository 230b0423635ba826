/*
 * Runs an action that adds the shared board's text, passed through Item2.joinWith, as a line on
 * the Constants instance it was built with.
 */
package unnamed;

final class ActionTask5 implements Action {
   private Constants monster;

   ActionTask5(Constants cacheScheduler) {
      this.monster = cacheScheduler;
   }

   public final void perform() {
      // Nothing is added when the board text equals the decoded reference string.
      if (!Constants.board.boardText.equals(StringDecoder.text(""))) {
         Constants.addLine(this.monster, Item2.joinWith(Constants.board.boardText, StringDecoder.text("")), 0x7c ^ 0x2c, 0x93 ^ 0xeb);
      }
   }
}

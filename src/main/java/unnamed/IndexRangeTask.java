package unnamed;

/**
 * Reads a number typed into the shared text field and checks it against the bounds item's tier and
 * count. An accepted number goes into a confirmation prompt that names the entry. The confirming
 * action is a SignalForwarder that carries this task and the value.
 */
final class IndexRangeTask implements Action {
   final SkillCastTask app;
   private final Item2 bounds;

   IndexRangeTask(SkillCastTask app, Item2 bounds) {
      this.app = app;
      this.bounds = bounds;
   }

   public final void execute() {
      try {
         int value = Integer.parseInt(GameState.accel.textField.getText());
         GameState.clearMessage();
         // A value is accepted only if it is above tier and below count, so tier 2 and count 10
         // allow 3 through 9.
         if(value < 0 || value <= this.bounds.tier || value >= this.bounds.count) {
            GameState.showMessage((new StringBuffer(StringDecoder.decryptString(""))).append(this.bounds.tier).append(StringDecoder.decryptString("")).append(this.bounds.count).toString());
            return;
         }

         GameState.notify((new StringBuffer(StringDecoder.decryptString("")))
                 .append(this.bounds.getEntry().name)
                 .append(StringDecoder.decryptString(""))
                 .append(value)
                 .append(StringDecoder.decryptString(""))
                 .toString(),
                 new SignalForwarder(this, value));
      } catch (Exception e) {
         // Text that will not parse as an int ends up here, and the prompt is cleared before the
         // error message is shown.
         GameState.clearMessage();
         GameState.showMessage(StringDecoder.decryptString(""));
      }
   }
}

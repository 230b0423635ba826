/*
 * Action that reads an integer from the dialog's text field and checks it against the options'
 * bounds. A value that passes leads to a confirmation, and accepting it runs a SlotUpdateCommand
 * with that value.
 */
package unnamed;

final class SelectTask implements Action {

    final TimerCommand menu;
    private final Item2 options;

    SelectTask(TimerCommand menu,
            Item2 options) {
        this.menu = menu;
        this.options = options;
    }

    public final void perform() {
        try {
            String input = GameState.accel.textField.getText();
            int value = Integer.parseInt(input);
            GameState.closeDialog();
            // Only values strictly between tier and count pass: with tier 2 and count 5, only 3
            // and 4 do. Any other value raises an alert naming both bounds.
            if ((value < 0)
                    || (value <= options.tier)
                    || (value >= options.count)) {
		GameState.showAlert((new StringBuffer()).append(StringDecoder.decryptString("")).append(options.tier)
			      .append(StringDecoder.decryptString("")).append(options.count).toString());
                return;
            }
	    String cmd = new StringBuffer(StringDecoder.decryptString("")).append(options.getEntry().name)
			     .append(StringDecoder.decryptString("")).append(value).append(StringDecoder.decryptString("")).toString();
            GameState.showConfirm(cmd,
                    new SlotUpdateCommand(this,
                            value));
        } catch (Exception error) {
            // Text that is not a number makes parseInt throw, so the dialog is closed on this path
            // too before the message appears.
            GameState.closeDialog();
	    GameContext.showMessage(StringDecoder.decryptString(""));
        }
    }
}

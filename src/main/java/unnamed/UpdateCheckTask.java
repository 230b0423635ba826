/*
 * Action that stores the accel text field's text in the model's flags and refreshes game state. It
 * shows a message when that text equals a decoded string.
 */
package unnamed;

final class UpdateCheckTask implements Action {

    private MenuModel model;

    UpdateCheckTask(MenuModel menuModel) {
        this.model = menuModel;
    }

    public final void execute() {
        try {
            this.model.flags = GameState.accel.textField.getText();
            GameState.refresh();
            if (this.model.flags.equals(StringDecoder.decryptString(""))) {
                GameState.showMessage(StringDecoder.decryptString(""));
                return;
            }
        } catch (Exception e) {
        }
    }
}

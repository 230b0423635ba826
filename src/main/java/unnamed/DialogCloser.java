/*
 * The dialog is closed before the action runs, so a dialog that the action opens itself stays
 * open. With a null action the key only closes.
 */
package unnamed;

// A soft key of a dialog: closes the dialog, then runs the action it was given (if any).
final class DialogCloser implements Action {
    private final Action action;

    DialogCloser(Action action) {
        this.action = action;
    }

    public final void perform() {
        GameState.closeDialog();
        if (this.action != null) {
            this.action.perform();
        }
    }
}

/*
 * Action whose perform opens the stored MenuModel with MenuModel.open, passing the current game
 * state's data.
 */
package unnamed;

final class DialogOpenCommand implements Action {
    private MenuModel screenDialog;

    DialogOpenCommand(final MenuModel screenDialog) {
        this.screenDialog = screenDialog;
    }

    @Override
    public final void perform() {
        MenuModel.open(this.screenDialog, GameState.current.data);
    }
}

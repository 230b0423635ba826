/*
 * Action that lowers the player's lockY by the result of complete(2), switches the controller to
 * mode 2, then refreshes game state.
 */
package unnamed;

final class TickCommand implements Action {

    private VersionCheckTask owner;

    TickCommand(VersionCheckTask checkversion_checkversiontask) {
        owner = checkversion_checkversiontask;
    }

    public final void perform() {
        owner.app.model.player.lockY -= owner.app.model.player.complete(2);
        owner.app.model.controller.setMode(2);
        GameState.refresh();
    }
}

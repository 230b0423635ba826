/*
 * Restarts the shared game state, then sets the owning scroll menu's selected index and total line
 * count both to 0.
 */
package unnamed;

final class FieldResetAction implements Action {
    private ScrollMenuScreen owner;

    FieldResetAction(ScrollMenuScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameState.sharedState.start2();
        this.owner.selected = this.owner.totalLines = 10 ^ 10;
    }
}

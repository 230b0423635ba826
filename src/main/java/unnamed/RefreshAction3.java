/*
 * Action that runs the action held by its owner's canvas top layer, then refreshes GameState.
 */
package unnamed;

final class RefreshAction3 implements Action {

    private RequestStateTask owner;

    RefreshAction3(RequestStateTask owner) {
        this.owner = owner;
    }

    public final void perform() {
        RequestStateTask idleState;
        (idleState = owner).canvas.topLayer.action.perform();

        GameState.refresh();
    }
}

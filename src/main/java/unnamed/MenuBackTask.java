package unnamed;

/**
 * {@link Action} that triggers the owner's view handler and then refreshes the
 * game state.
 */
final class MenuBackTask implements Action {
    private RequestStateTask owner;

    MenuBackTask(RequestStateTask owner) {
        this.owner = owner;
    }

    public final void execute() {
        RequestStateTask owner;
        (owner = this.owner).canvas.topLayer.action.perform();
        GameState.refresh();
    }
}

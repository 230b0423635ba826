package unnamed;

/**
 * Toggles the pause state, shows the matching message and rebuilds the menu.
 */
final class ViewRefresher implements Action {
    private ScrollMenu target;

    ViewRefresher(final ScrollMenu menu) {
        this.target = menu;
    }

    @Override
    public final void perform() {
        unnamed.GameState.sharedState.sendSignal();
        PacketWriter.getInstance().flushQueue();
        unnamed.GameState.showMessage(Actor.paused?StringDecoder.decryptString(""):
                                        StringDecoder.decryptString(""));
        Actor.paused = !Actor.paused;
        this.target.buildItems();
    }
}

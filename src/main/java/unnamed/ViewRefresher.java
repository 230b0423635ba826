/*
 * Starts the shared game state, flushes queued packets, shows a message, flips the global pause
 * flag and then rebuilds the menu it holds.
 */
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
        unnamed.GameState.sharedState.start2();
        PacketWriter.getInstance().flushQueue();
        // The message is chosen from the pause flag before the flag is flipped below.
        unnamed.GameState.showMessage(CharacterSprite.paused?StringDecoder.decryptString(""):
                                        StringDecoder.decryptString(""));
        CharacterSprite.paused = !CharacterSprite.paused;
        this.target.buildItems();
    }
}

/*
 * Resets the shared state, clears the cursor, replays any pending key, restarts the state, then
 * updates the controller and rebuilds the screen.
 */
package unnamed;

final class ScreenResetTask
implements Action {
    private GameScreen2 screen;

    ScreenResetTask(GameScreen2 screen) {
        this.screen = screen;
    }

    public final void perform() {
        GameState.sharedState.reset();
        this.screen.cursor = null;
        // Only when both keyCode and currentId are -1 is the replay skipped.
        if (this.screen.keyCode != -1 || this.screen.currentId != -1) {
            this.screen.handleKey(this.screen.keyCode);
            // the built string is discarded
            new StringBuffer(StringDecoder.decryptString("")).append(this.screen.keyCode).toString();
        }
        GameState.sharedState.start2();
        this.screen.controller.update(172 ^ -352, 37 ^ 37, 145 ^ 145);
        // Rebuild or flush failures are swallowed, so the reset still completes.
        try {
            GameScreen3.rebuild(this.screen);
            this.screen.flushSprites();
        }
        catch (Exception exception) {}
    }
}

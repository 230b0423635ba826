/*
 * Refreshes the host puzzle screen and then starts its overlay, in that order, whenever the action
 * is performed.
 */
package unnamed;

final class ActionHandler2 implements Action {
    private PuzzleScreen host;
    ActionHandler2(PuzzleScreen host) {
        this.host = host;
    }
    @Override
    public final void perform() {
        this.host.refresh();
        this.host.overlay.start2();
    }
}

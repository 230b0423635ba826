/*
 * Executing it just calls the static PuzzleScreen.showCurrentBubble method.
 */
package unnamed;

final class PageFlushTask implements Action {
    private PuzzleScreen flusher;

    PageFlushTask(PuzzleScreen session) {
        this.flusher = session;
    }

    public final void execute() {
        PuzzleScreen.showCurrentBubble();
    }
}

/*
 * Uses the slot at the session's cursor2 when its keyBuffer count is positive, passing the verbose
 * flag; otherwise it only sends a signal.
 */
package unnamed;

final class TaskStep implements Action {

    private Constants session;
    private final boolean verbose;

    TaskStep(Constants parent, boolean verbose) {
        this.session = parent;
        this.verbose = verbose;
    }

    public final void perform() {
        if (CharacterSprite.keyBuffer[session.cursor2] > 0) {
            session.useSlot(session.cursor2, this.verbose);
            return;
        }

        GameState.sendSignal(StringDecoder.text(""));
    }
}

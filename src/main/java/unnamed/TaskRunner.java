/*
 * Action that shows a message on the shared game state's channel, restarts that shared state,
 * resets the given wheel context and clears its originY flag, then rewinds the static
 * ItemSearchWorker fields.
 */
package unnamed;

final class TaskRunner implements Action {

    private BubbleWheel context;

    TaskRunner(BubbleWheel context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        GameScreen3.showMessage(
                GameState.sharedState.channel, StringDecoder.decryptString(""), 70);
        GameState.sharedState.start2();
        context.resetState();
        context.originY = false;
        // These fields are static, so every ItemSearchWorker user sees index back at zero and
        // RUNNING cleared.
        ItemSearchWorker.index = 0;
        ItemSearchWorker.RUNNING = false;
    }
}

/*
 * Shows a message when the queue's bufferItems list is empty; otherwise shows a confirmation built
 * with a new StageUpdater that holds this drainer.
 */
package unnamed;

final class PendingDrainer implements Task {
    final MenuScreen4 queue;

    PendingDrainer(MenuScreen4 queue) {
        this.queue = queue;
    }

    @Override
    public final void execute() {
        if (this.queue.bufferItems.size() == 0) {
            GameContext.showMessage(StringDecoder.decryptString(""));
            return;
        }
        GameContext.showConfirm(StringDecoder.decryptString(""), new StageUpdater(this));
    }
}

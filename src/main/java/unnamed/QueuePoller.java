package unnamed;

final class QueuePoller implements Action {
    private PuzzleScreen queue;

    QueuePoller(PuzzleScreen queue) {
        this.queue = queue;
    }

    @Override
    public final void perform() {
        if (PuzzleScreen.cursor >= PuzzleScreen.bubbles.size() || PuzzleScreen.cursor < 0) return;
        Prize bubble = (Prize) PuzzleScreen.bubbles.elementAt(PuzzleScreen.cursor);

        if (bubble.layer == 1) {
            ItemSearchWorker.setTargetItem(bubble.name);

            // Reset slot và set dữ liệu mới
            BinaryBlock.getSlot().reset();
            BinaryBlock.getSlot().labels = queue.target;
            BinaryBlock.getSlot().effects = 90;
            BinaryBlock.getSlot().originY = false;
        } else {
            GameState.showMessage(StringDecoder.decryptString(""));
        }
    }
}

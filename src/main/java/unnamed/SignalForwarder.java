/*
 * Sends the owner screen's camera X, a zero and the stored priority as a triple packet, then
 * refreshes the game state.
 */
package unnamed;

final class SignalForwarder
        implements Action {

    private IndexRangeTask sink;
    private final int priority;

    SignalForwarder(IndexRangeTask sink, int priority) {
        this.sink = sink;
        this.priority = priority;
    }

    @Override
    public final void execute() {
        // A negative camera X skips both the send and the refresh.
        if (sink.app.owner.screen.cameraX < 0)
            return;

        PacketWriter.getInstance()
                .sendTriple(
                        sink.app.owner.screen.cameraX,
                        0x9d ^ 0x9d, priority
                );

        GameState.refresh();
    }
}

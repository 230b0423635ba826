/*
 * Action that writes a record keyed by the shared channel's charId through the PacketWriter
 * instance, then clears the context's active task.
 */
package unnamed;

final class StatusReporter2 implements Action {
    private GameScreen3 owner;

    StatusReporter2(final GameScreen3 screen) {
        this.owner = screen;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().writeRecord(GameState.sharedState.channel.charId, (byte)1, StringDecoder.decryptString(""), 1);
        GameContext.activeTask = null;
    }
}

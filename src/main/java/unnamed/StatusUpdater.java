/*
 * Sends a command built from the shared channel's ClientConfig value and the target owner's
 * cursor2, then refreshes the game state.
 */
package unnamed;

final class StatusUpdater implements Task {

    private VectorEntryTask target;

    StatusUpdater(VectorEntryTask target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        VectorEntryTask entry = target;
        PacketWriter.getInstance().sendCommand((int) GameState.sharedState.channel.ClientConfig, entry.owner.cursor2);
        GameState.refresh();
    }
}

/*
 * Action that sends a command for the host screen's current target group through the shared packet
 * writer.
 */
package unnamed;

final class CommandRunner implements Action {
    private GameScreen3 host;

    CommandRunner(GameScreen3 aScreen) {
        host = aScreen;
    }

    public final void perform() {
        PacketWriter.getInstance().sendCommand(host.target.groupId, (byte) 0, false);
    }
}

/*
 * Action that sends two triple-short packets, first with cmd[0] and then with cmd[1], each
 * followed by cmd[2] and cmd[3], then flushes.
 */
package unnamed;

public class ScriptRunner
        implements Action {
    int[] cmd;

    public ScriptRunner(int[] commands) {
        cmd = commands;
    }

    @Override
    public void execute() {
        // Does nothing when already on map cmd[1].
        if (GameState.sharedState.mapId == cmd[1]) {
            return;
        }
        PacketWriter.getInstance().sendTripleShort(cmd[0], cmd[2], cmd[3]);
        PacketWriter.getInstance().sendTripleShort(cmd[1], cmd[2], cmd[3]);
        Lookup.flush();
    }
}

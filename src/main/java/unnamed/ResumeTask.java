/*
 * Sends a request with a zero argument and no data, then refreshes GameState.
 */
package unnamed;

final class ResumeTask
implements Action {
    ResumeTask(GameScreen2 screen) {
    }

    public final void perform() {
        PacketWriter.getInstance().sendRequest(104 ^ 104, null);
        GameState.refresh();
    }
}

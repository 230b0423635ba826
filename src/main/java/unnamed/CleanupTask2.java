/*
 * Clears the active task, starts the stage screen, then disconnects the socket client.
 */
package unnamed;

final class CleanupTask2 implements Action {
    CleanupTask2(GameScreen3 ignored) {
    }

    public final void perform() {
        GameState.activeTask = null;
        StageScreen2.getInstance().start2();
        SocketClient.getInstance().disconnect();
    }
}

/*
 * Clears the active task, restarts the stage screen, then disconnects the socket client.
 */
package unnamed;

final class ResetToStageAction implements Action
{
    /**
     * The screen argument is ignored.
     */
    ResetToStageAction(final GameScreen2 gameScreen2) {
        super();
    }
    
    public final void execute() {
        GameState.activeTask = null;
        StageScreen2.getInstance().start2();
        SocketClient.getInstance().disconnect();
    }
}

/*
 * Action that closes the dialog, clears the tile map, disconnects the socket client, loads level
 * 0, and starts the stage screen.
 */
package unnamed;

final class StartTask implements Action {

    StartTask() {}

    @Override
    public final void perform() {
        GameState.closeDialog();
        TileMap.clearAll();
        SocketClient.getInstance().disconnect();
        TileMap.loadLevel(0,
                null);
        StageScreen2.getInstance().start2();
    }
}

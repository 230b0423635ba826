/*
 * Leaves play: closes the dialog, stops the canvas, disconnects, loads level 0 and starts the
 * stage screen.
 */
package unnamed;

final class ExitAction2
implements Action {
    ExitAction2(GameScreen3 businessCardRenderer) {
    }

    public final void execute() {
        GameState.closeDialog();
        GameState.canvas.stop();
        SocketClient.getInstance().disconnect();
        TileMap.loadLevel(0, null);
        StageScreen2.getInstance().start2();
    }
}

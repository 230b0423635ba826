/*
 * Action that puts the packet writer into mode 0, sets the shared state's title to a decoded
 * string and hides the arrow.
 */
package unnamed;

final class ResetStateTask2 implements Action {

    private GameScreen3 screen;

    ResetStateTask2(GameScreen3 gameScreen32) {
        this.screen = gameScreen32;
    }

    public final void execute() {
        PacketWriter.getInstance().setMode(0);
        Constants.fetchState().title = StringDecoder.decryptString("");
        Constants.arrowVisible = false;
    }
}

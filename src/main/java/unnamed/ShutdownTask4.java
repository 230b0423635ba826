/*
 * Switches the shared PacketWriter to mode 1 and closes the current GameContext dialog.
 */
package unnamed;

final class ShutdownTask4 implements Action {

    private GameScreen3 context;

    ShutdownTask4(GameScreen3 g) {
        context = g;
    }

    public final void execute() {
        PacketWriter.getInstance().setMode(1);
        GameContext.closeDialog();
    }
}

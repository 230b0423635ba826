/*
 * Switches the MenuCanvas2 singleton to the stored screen, sets mode 0 without the flag, and
 * replaces its title.
 */
package unnamed;

final class StatusNotifier implements Task {

    /**
     * Both constructors assign their argument here, so GameScreen2 and GameScreen3 must be
     * assignable to GameScreen4.
     */
    private GameScreen4 handler;

    StatusNotifier(GameScreen2 handler) {
        this.handler = handler;
    }

    // Over the world scene (the main menu's row).
    StatusNotifier(GameScreen3 handler) {
        this.handler = handler;
    }

    public final void execute() {
        MenuCanvas2.getInstance().setScreen(handler);
        MenuCanvas2.getInstance().setMode((byte)0, false);
        MenuCanvas2.getInstance().title = StringDecoder.decryptString(
                "");
    }
}

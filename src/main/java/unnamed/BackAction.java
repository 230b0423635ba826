/*
 * Keeps the login screen it was built with, and on perform calls only that screen's onRegister.
 */
package unnamed;

// The login scene's register entry (its menu): asks to register the typed name and password.
final class BackAction implements Action {
    private final GameScreen2 screen;

    BackAction(GameScreen2 screen) {
        this.screen = screen;
    }

    public final void perform() {
        this.screen.onRegister();
    }
}

/*
 * Shows its scene on the MenuCanvas2 singleton, then sets mode 4 (0x26 ^ 0x22) with flag false and
 * a decoded title.
 */
package unnamed;

final class ShowGameScreenAction implements Action {
    private GameScreen3 screen;

    ShowGameScreenAction(GameScreen3 screen) {
        this.screen = screen;
    }

    public final void perform() {
        MenuCanvas2.getInstance().showScreen(this.screen);
        MenuCanvas2.getInstance().setMode((byte)(0x26 ^ 0x22), (0x79 ^ 0x79) != 0);
        MenuCanvas2.getInstance().title = StringDecoder.text("");
    }
}

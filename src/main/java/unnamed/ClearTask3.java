/*
 * Refreshes the game screen's controller, then shows a decoded message through GameContext with
 * its flag set to true.
 */
package unnamed;

final class ClearTask3 implements Task {

    private GameScreen2 screen;

    ClearTask3(GameScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final void perform() {
        this.screen.controller.refresh();
        GameContext.showMessage(StringDecoder.decryptString(""), true);
    }
}

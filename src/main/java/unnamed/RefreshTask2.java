/*
 * Action that submits the login on the GameScreen2 passed to its constructor.
 */
package unnamed;

final class RefreshTask2 implements Action {

    private GameScreen2 screen;

    RefreshTask2(GameScreen2 gameScreen2) {
        this.screen = gameScreen2;
    }

    public final void execute() {
        this.screen.submitLogin();
    }
}

/*
 * An action whose perform() forwards to onSubmit on the GameScreen2 given at construction.
 */
package unnamed;

final class DelegateCommand implements Action {

    private GameScreen2 source;

    DelegateCommand(GameScreen2 gomoku_gamecanvas) {
        source = gomoku_gamecanvas;
    }

    public final void perform() {
        source.onSubmit();
    }
}

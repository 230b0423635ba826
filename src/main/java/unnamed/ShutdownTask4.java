package unnamed;

final class ShutdownTask4 implements Action {

    private GameScreen3 context;

    ShutdownTask4(GameScreen3 g) {
        context = g;
    }

    public final void execute() {
        context.controller.setMode(1);
        GameState.dismiss();
    }
}

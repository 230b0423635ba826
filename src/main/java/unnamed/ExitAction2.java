package unnamed;

final class ExitAction2
implements Action {
    ExitAction2(GameScreen3 businessCardRenderer) {
    }

    public final void execute() {
        GameState.closeAll();
        GameState.canvas.stop();
        SocketClient.getInstance().disconnect();
        StatusHolder.setStatus(0, null);
        StageScreen2.getInstance().open();
    }
}

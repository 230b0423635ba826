package unnamed;

final class StartTask implements Action {

    StartTask(GameState state) {}

    @Override
    public final void perform() {
        GameState.closeDialog();
        GameState.screen.clear();
        SocketClient.getInstance().disconnect();
        StatusHolder.setStatus(0,
                null);
        StageScreen2.getInstance().start2();
    }
}

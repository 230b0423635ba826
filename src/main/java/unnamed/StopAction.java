package unnamed;

// The character list's right soft key: leaves the list and the connection, back to the server list.
final class StopAction implements Action {
    StopAction(Menu menu) {
    }

    public final void perform() {
        GameContext.activeTask = null;
        StageScreen2.getInstance().start2();
        SocketClient.getInstance().disconnect();
    }
}

package unnamed;

final class ActionHandler2 implements Action {
    private ClientSession host;
    ActionHandler2(ClientSession host) {
        this.host = host;
    }
    @Override
    public final void perform() {
        this.host.refresh();
        this.host.state.processInput();
    }
}

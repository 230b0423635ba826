package unnamed;

final class FieldResetAction implements Action {
    private ScrollMenuScreen owner;

    FieldResetAction(ScrollMenuScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GameContext.state.sendSignal();
        this.owner.labels = this.owner.originY = 10 ^ 10;
    }
}

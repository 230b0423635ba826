package unnamed;

final class ResetAction2 implements Action {

    private TextScriptPlayer owner;

    ResetAction2(TextScriptPlayer p) {
        owner = p;
    }

    public final void execute() {
        owner.dirty = false;
        owner.cursor = (byte) 0;
        GameState.refresh();
    }
}

package unnamed;

final class SetSlotTask implements Action {

    private final int x;
    private final int y;

    SetSlotTask(GameScreen2 screen, int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void execute() {
        PacketWriter.getInstance().sendBytes((short) this.x, this.y);
        Constants.fetchState().pendingPiece = this.y;
    }
}

package unnamed;

final class RenderTask implements Action {

    private GameState board;

    RenderTask(GameState board) {
        this.board = board;
    }

    @Override
    public final void execute() {
        PacketWriter.getInstance().dispatch(((Actor2) ActorSprite.actors.elementAt(board.selectedIndex)).id,
                (byte) (0x80 ^ 0x80));
    }
}

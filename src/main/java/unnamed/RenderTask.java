/*
 * Sends the id of the actor at board.cursor2, with a zero byte, through the packet writer.
 */
package unnamed;

final class RenderTask implements Action {

    private Constants board;

    RenderTask(Constants board) {
        this.board = board;
    }

    @Override
    public final void execute() {
        PacketWriter.getInstance().dispatch(((Actor2) ActorSprite.actors.elementAt(board.cursor2)).actorId,
                (byte) (0x80 ^ 0x80));
    }
}

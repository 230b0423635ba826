/*
 * Acts on the session's target: shows a message and stops while the target character is waiting or
 * blocked, otherwise sends a request through the shared PacketWriter.
 */
package unnamed;

final class ActionRunner implements Action {
    private GameScreen3 session;

    ActionRunner(GameScreen3 gameScreen3) {
        session = gameScreen3;
    }

    public final void execute() {
        if (((CharacterSprite) session.target).waitTicks > 0 || ((CharacterSprite) session.target).blocked) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        // Group -1 selects the channel object and stores the target id in static pendingIndex.
        if (session.channel.groupId == -1) {
            PacketWriter.getInstance().selectById(session.channel.objectId);
            GameScreen3.pendingIndex = session.target.objectId;
            return;
        }
        PacketWriter.getInstance().interactWith(session.target.objectId, 0);
    }
}

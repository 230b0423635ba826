/*
 * Sends a packet with code 2 to the shared channel's target id; the constructor argument is
 * ignored.
 */
package unnamed;

final class ScreenRefreshAction implements Action {

    ScreenRefreshAction(Constants items) {
    }

    @Override
    public final void perform() {

        PacketWriter.getInstance().send(GameState.sharedState.channel.targetId, (byte) 2);
    }
}

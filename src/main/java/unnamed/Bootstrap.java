/*
 * Action that tells the server a byte of 1, prepares the game context and then starts the shared
 * game state, in that order.
 */
package unnamed;

final class Bootstrap implements Action {

    Bootstrap(final Reporter reporter) {
    }

    public final void perform() {
        PacketWriter.getInstance().sendByte((byte) 1);
        GameContext.prepare();
        GameState.sharedState.start2();
    }
}

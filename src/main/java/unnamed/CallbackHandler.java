/*
 * Sends signal 0x6 through the shared packet writer, then refreshes game state.
 */
package unnamed;

final class CallbackHandler implements Action {
    CallbackHandler(SceneBase scene) {
        super();
    }

    public final void perform() {
        PacketWriter.getInstance().sendSignal(0x6);
        GameState.refresh();
    }
}

/*
 * Performing commits through PacketWriter and then refreshes the game context, but only when the
 * screen's channel lock allows it.
 */
package unnamed;

final class ConfirmAction implements Action {
    private GameScreen3 screen;

    ConfirmAction(GameScreen3 screen) {
        this.screen = screen;
    }

    public final void perform() {
        // 0xa8 ^ 0xbc is 20; a value of zero or less in that slot shows a message instead.
        if (this.screen.channel.lockX[0xa8 ^ 0xbc] <= 0) {
            GameState.showMessage(StringDecoder.text(""));
        } else {
            PacketWriter.getInstance().commit();
            GameContext.refresh();
        }
    }
}

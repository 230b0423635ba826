/*
 * Applies the channel's pending command through adjustScroll only once 180000 ms (three minutes)
 * have passed since maxTimer; sooner, it just shows a message.
 */
package unnamed;

final class ExitCheckAction implements Action {
    ExitCheckAction(Constants session) {
    }

    public final void perform() {
        if (System.currentTimeMillis() - GameState.sharedState.channel.maxTimer < 180000L) {
            GameState.showMessage(StringDecoder.decode(""));
            return;
        }
        GameState.sharedState.adjustScroll((int) GameState.sharedState.channel.pendingCommand);
        // Clearing to zero keeps the same command from being applied twice.
        GameState.sharedState.channel.pendingCommand = (byte) 0;
    }
}

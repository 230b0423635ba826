/*
 * Action that pays owner.owner.anchorY from the channel's seed, sends a flag, and refreshes; when
 * seed is too low it only shows a message.
 */
package unnamed;

final class TickUpdater implements Action {
    private StatusNotifier2 owner;

    TickUpdater(StatusNotifier2 notifier) {
        this.owner = notifier;
    }

    @Override
    public final void perform() {
        if (GameState.sharedState.channel.seed < this.owner.owner.anchorY) {
            GameContext.showMessage(StringDecoder.decryptString(""));
        } else {
            // With seed 50 and anchorY 30, seed becomes 20; equal values are allowed and leave 0.
            GameState.sharedState.channel.seed -= this.owner.owner.anchorY;
            // Flag 21 selects sendByteFlush; every other flag uses sendFlag, both with value 1.
            if (Constants.flags[Constants.flagIndex] == 21) {
                PacketWriter.getInstance().sendByteFlush(1);
            } else {
                PacketWriter.getInstance().sendFlag(1);
            }
            GameContext.refresh();
        }
    }

}

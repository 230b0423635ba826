package unnamed;

final class TickUpdater implements Action {
    private StatusNotifier2 owner;

    TickUpdater(StatusNotifier2 notifier) {
        this.owner = notifier;
    }

    @Override
    public final void perform() {
        if (GameState.sharedState.channel.seed < this.owner.owner.anchorY) {
            GameState.showMessage(StringDecoder.decryptString(""));
        } else {
            GameState.sharedState.channel.seed -= this.owner.owner.anchorY;
            if (Constants.modes[Constants.index] == 21) {
                PacketWriter.getInstance().sendByteFlush(1);
            } else {
                PacketWriter.getInstance().sendFlag(1);
            }
            GameState.refresh();
        }
    }

}

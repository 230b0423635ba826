package unnamed;

final class TickUpdater implements Action {
    private StatusNotifier2 owner;

    TickUpdater(StatusNotifier2 notifier) {
        this.owner = notifier;
    }

    @Override
    public final void perform() {
        if (Engine.machine.channel.seed < this.owner.owner.anchorY) {
            Engine.showMessage(StringDecoder.decryptString(""));
        } else {
            Engine.machine.channel.seed -= this.owner.owner.anchorY;
            if (Constants.modes[Constants.index] == 21) {
                PacketWriter.getInstance().sendByteFlush(1);
            } else {
                PacketWriter.getInstance().sendFlag(1);
            }
            Engine.refresh();
        }
    }

}

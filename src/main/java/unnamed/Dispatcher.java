package unnamed;

final class Dispatcher
        implements Action {

    private final SpriteState target;

    Dispatcher(Constants session, SpriteState target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        // A selection or hover is active and the target is idle: refuse and tell the user
        if (((GameState.sharedState.channel.selectedIndex > -1 || GameState.sharedState.channel.hoverIndex > -1)
                && target.state == 0)) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }

        PacketWriter.getInstance()
                .sendShortByte(target.speed, target.state);
    }

}

package unnamed;

final class ExitCheckAction implements Action {
    ExitCheckAction(Session session) {
    }

    public final void perform() {
        if (System.currentTimeMillis() - GameContext.state.channel.maxTimer < 180000L) {
            GameContext.showNotice(StringDecoder.decode(""));
            return;
        }
        GameContext.state.adjustScroll((int) GameContext.state.channel.pendingCommand);
        GameContext.state.channel.pendingCommand = (byte) 0;
    }
}

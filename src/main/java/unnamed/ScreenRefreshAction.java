package unnamed;

final class ScreenRefreshAction implements Action {

    ScreenRefreshAction(ItemList items) {
    }

    @Override
    public final void perform() {

        GameContext.state.eventSink.send((int) GameContext.state.channel.targetId, (byte) 2);
    }
}

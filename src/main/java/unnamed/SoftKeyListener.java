package unnamed;

final class SoftKeyListener implements Action {

    private ScrollMenu menu;

    SoftKeyListener(ScrollMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        PacketWriter.getInstance().sendEmpty3();
        GameContext.state.channel.lastKind = -1;
        GameContext.state.refresh();
        this.menu.buildItems();
        GameContext.showMessage(StringDecoder.decryptString(""));
    }
}

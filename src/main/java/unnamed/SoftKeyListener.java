/*
 * Action that sends an empty packet, sets the channel's lastKind to -1, refreshes shared game
 * state, rebuilds the menu and shows a message.
 */
package unnamed;

final class SoftKeyListener implements Action {

    private ScrollMenu menu;

    SoftKeyListener(ScrollMenu menu) {
        this.menu = menu;
    }

    public final void perform() {
        PacketWriter.getInstance().sendEmpty3();
        GameState.sharedState.channel.lastKind = -1;
        GameState.sharedState.refresh();
        this.menu.buildItems();
        GameState.showMessage(StringDecoder.decryptString(""));
    }
}

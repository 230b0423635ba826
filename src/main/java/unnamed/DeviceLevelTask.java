/*
 * Acts on the board's focused item: with none it only shows a message; otherwise, unless the
 * session's dirty2 flag is set, it sends an item action for the item's bonus and shows a message.
 */
package unnamed;

final class DeviceLevelTask implements Action {

    private Board session;

    DeviceLevelTask(Board session) {
        this.session = session;
    }

    public final void perform() {
        if (Board.focusedItem == null) {
            GameState.showMessage(StringDecoder.decryptString(""));
            return;
        }
        if (!this.session.dirty2) {
            PacketWriter.getInstance().sendItemAction(Board.focusedItem.bonus,
                    0xa9 ^ 0xad, 0x95 ^ 0x95, 0x18 ^ 0x18);
            GameState.showMessage(StringDecoder.decryptString(""));
        }

    }
}

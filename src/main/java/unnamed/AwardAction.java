/*
 * Performing sends the item's bonus as an award request, with both other arguments 0.
 */
package unnamed;

final class AwardAction implements Action {
    private final Item2 item;

    AwardAction(Constants scheduler, Item2 item) {
        this.item = item;
    }

    public final void perform() {
        // 0x59 ^ 0x55 is 12, so at 12 or more channel entries only a message shows, and a hidden
        // item sends nothing.
        if (GameState.sharedState.channel.entries.size() >= (0x59 ^ 0x55)) {
            GameState.showMessage(StringDecoder.text(""));
        } else if (!this.item.hidden) {
            PacketWriter.getInstance().award(this.item.bonus, 0xa8 ^ 0xa8, 0x9f ^ 0x9f);
        }
    }
}

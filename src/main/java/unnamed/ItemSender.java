/*
 * Action that writes one item's bonus and slot as a four-int packet, then sets a status message.
 */
package unnamed;

final class ItemSender
implements Action {
    private final Item2 source;
    private final int slot;

    ItemSender(CommandParser p, Item2 item, int slot) {
        this.source = item;
        this.slot = slot;
    }

    public final void execute() {
        // Both XOR pairs evaluate to 0, so the values sent are 0, bonus, slot, 0.
        PacketWriter.getInstance().sendFourInts(0x93 ^ 0x93, this.source.bonus, this.slot, 0x1e ^ 0x1e);
        GameState.setMessage(TextResources.get(""));
    }
}

/*
 * Keeps the owner and item given at construction; performing calls the owner's useItem with -1 as
 * the second argument.
 */
package unnamed;

// A row of a bag item: uses the item (Constants.useItem: PacketWriter.useItem, cmd 48 with its bonus).
final class ItemUseAction implements Action {
    private final Constants owner;
    private final Item2 item;

    ItemUseAction(Constants owner, Item2 item) {
        this.owner = owner;
        this.item = item;
    }

    public final void perform() {
        this.owner.useItem(this.item, (short) -1);
    }
}

/*
 * A task that, when performed, asks the shared state to request the stored entry's item id.
 */
package unnamed;

final class ItemRequestTask implements Task {
    private final ItemEntry entry;

    ItemRequestTask(ItemScreen owner, ItemEntry entry) {
        this.entry = entry;
    }

    public final void perform() {
        Constants.fetchState().request((int) entry.itemId, (byte) 0);
    }
}

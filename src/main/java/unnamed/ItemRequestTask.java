package unnamed;

final class ItemRequestTask implements Task {
    private final ItemEntry entry;

    ItemRequestTask(ItemScreen owner, ItemEntry entry) {
        this.entry = entry;
    }

    public final void run() {
        Session.getInstance().request((int) entry.id, (byte) 0);
    }
}

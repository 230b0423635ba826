/*
 * Opens a confirmation for enqueuing the item chosen by the session cursor, after refreshing the
 * session and stopping if it is blocked.
 */
package unnamed;

final class PageLoadTask2
implements Task {
    final Constants cache;
    private final int pageIndex;

    PageLoadTask2(Constants session, int page) {
        this.cache = session;
        this.pageIndex = page;
    }

    public final void execute() {
        this.cache.refresh();
        if (Constants.isBlocked(this.cache)) {
            return;
        }
        Item2 itemObj = null;
        int counter = 0;
        // A pageIndex of -1 means no page filter, so cursor2 indexes the full item list directly.
        if (this.pageIndex != -1) {
            int sz = GameState.sharedState.items.size();
            // pick the n-th item whose data matches the page
            for (int i = 0; i < sz; ++i) {
                Item2 candidate = (Item2)GameState.sharedState.items.elementAt(i);
                if (Lookup.find(candidate.itemId).frameX != this.pageIndex) continue;
                // cursor2 counts only matching items: with frameX values [2,5,2,2], pageIndex 2
                // and cursor2 1, index 1 is skipped and index 2 is picked.
                if (counter == this.cache.cursor2) {
                    itemObj = candidate;
                    break;
                }
                ++counter;
            }
        } else {
            itemObj = (Item2)GameState.sharedState.items.elementAt(this.cache.cursor2);
        }
        // When filtering, cursor2 must be below the number of matching items, or itemObj stays
        // null here.
        Item2 itemRef  = itemObj;
        MonsterData data = Lookup.find(itemRef.itemId);
        Object token = null;
        String key = StringDecoder.decryptString((String)"");
        // The confirmation receives this task, the item's data and the item itself, so the enqueue
        // step can use all three.
        EnqueueTask task = new EnqueueTask(this, data, itemRef);
        GameContext.showConfirm(key, task);
    }
}

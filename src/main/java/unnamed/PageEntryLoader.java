/*
 * Refreshes the scheduler and returns at once if it is blocked; otherwise it picks one item from
 * the shared item list and passes it, with its monster data, to GameState.notify inside a
 * QueueAppendTask. A page index of -1 makes the scheduler's cursor2 a direct list index. Any other
 * index counts only items whose monster data frameX equals that page.
 */
package unnamed;

final class PageEntryLoader
implements Action
{
    final Constants scheduler;
    private final int pageIndex;

    PageEntryLoader(Constants scheduler, int pageIndex)
    {
        this.scheduler = scheduler;
        this.pageIndex = pageIndex;
    }

    public final void perform() 
    {
        scheduler.refresh();
        if (Constants.isBlocked(scheduler))
            return;
        Item2 tile = null;
        int i = 0;
        if (pageIndex != -1) {
            // pick the scheduler.cursor2-th entry whose data matches the page
            int j = 0;
            for (int k = GameState.sharedState.items.size(); j < k; j++) {
                Item2 tile1 = (Item2)GameState.sharedState.items.elementAt(j);
                MonsterData monsterData = ImageBank.getMonsterData(tile1.itemId);
                // For example, with pageIndex 2 and cursor2 1, the second item with frameX 2 is
                // chosen.
                if (monsterData.frameX == pageIndex)
                    if (i == scheduler.cursor2) {
                        tile = tile1;
                        break;
                    } else {
                        i++;
                    }
            }
        } else {
            // With no page filter, cursor2 is used as a direct index into the whole list.
            tile = (Item2)GameState.sharedState.items.elementAt(scheduler.cursor2);
        }
        Item2 tile1 = tile;
        MonsterData monsterData = ImageBank.getMonsterData(tile.itemId);
        Object o = null;
        String s = StringDecoder.decryptString("");
        GameState.notify(s, new QueueAppendTask(this, monsterData, tile1));
    }
}

package unnamed;

final class PageEntryLoader
implements Action
{
    final CacheScheduler scheduler;
    private final int pageIndex;

    PageEntryLoader(CacheScheduler scheduler, int pageIndex)
    {
        this.scheduler = scheduler;
        this.pageIndex = pageIndex;
    }

    public final void a()
    {
        scheduler.restart();
        if (CacheScheduler.isBacklogFull(scheduler))
            return;
        Tile tile = null;
        int i = 0;
        if (pageIndex != -1) {
            // pick the scheduler.count-th entry whose data matches the page
            int j = 0;
            for (int k = GameState.sharedState.items.size(); j < k; j++) {
                Tile tile1 = (Tile)GameState.sharedState.items.elementAt(j);
                MonsterData monsterData = ImageBank.getMonsterData(tile1.itemId);
                if (monsterData.frameX == pageIndex)
                    if (i == scheduler.count) {
                        tile = tile1;
                        break;
                    } else {
                        i++;
                    }
            }
        } else {
            tile = (Tile)GameState.sharedState.items.elementAt(scheduler.count);
        }
        Tile tile1 = tile;
        MonsterData monsterData = ImageBank.getMonsterData(tile.itemId);
        Object o = null;
        String s = StringDecoder.decryptString("");
        GameState.notify(s, new QueueAppendTask(this, monsterData, tile1));
    }
}

package unnamed;

final class PageDispatch implements Action
{
    PageDispatch(Session session, Object obj, int i, int j)
    {
        screen = session;
        target = obj;
        x = i;
        y = j;
    }

    public final void a()
    {
        if(target instanceof Item2)
        {
            Session.dispatchItem(screen, (Item2)target, screen.mode, x, y);
            return;
        }
        for(int n = PlayerSprite.table.length, i = 0; i < n; i++)
            if(PlayerSprite.table[i].tag ==
                    ((TableEntry)target).tag)
            {
                Session.dispatchItemAt(screen, Session.itemAt(screen, i), x, y);
                return;
            }
    }

    private Session screen;
    private final Object target;
    private final int x;
    private final int y;
}

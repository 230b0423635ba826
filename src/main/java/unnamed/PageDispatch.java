/*
 * Draws its target at fixed coordinates: an Item2 is drawn directly, otherwise the target is
 * treated as a TableEntry and its tag is looked up in the player table.
 */
package unnamed;

final class PageDispatch implements Action
{
    PageDispatch(Constants session, Object obj, int i, int j)
    {
        screen = session;
        target = obj;
        x = i;
        y = j;
    }

    public final void perform() 
    {
        if(target instanceof Item2)
        {
            Constants.drawItem(screen, (Item2)target, screen.active3, x, y);
            return;
        }
        // Only the first tag match draws; with no match nothing is drawn, and a target of any
        // other type fails the cast.
        for(int n = PlayerSprite.table.length, i = 0; i < n; i++)
            if(PlayerSprite.table[i].tag ==
                    ((TableEntry)target).tag)
            {
                Constants.addLine(screen, Constants.placeholderText(screen, i), x, y);
                return;
            }
    }

    private Constants screen;
    private final Object target;
    private final int x;
    private final int y;
}

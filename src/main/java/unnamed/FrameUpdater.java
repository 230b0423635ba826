/*
 * Advances the owner's page by one and wraps to 0 after maxPage, so maxPage 3 gives 0, 1, 2, 3, 0.
 * It then resets the scroll and rebuilds the cells, list layout and navigation.
 */
package unnamed;

final class FrameUpdater implements Action {
    private BatchAction context;

    FrameUpdater(BatchAction batchActionScreen2) {
        context = batchActionScreen2;
    }

    public final void execute() {
        // Advance and wrap around past the limit
        context.owner.page += 1;
        if (context.owner.page > context.owner.maxPage) {
            context.owner.page = 0;
        }
        context.owner.scrollOffset = 0;
        context.owner.buildCells();
        context.owner.layoutList(126, 90, 7, context.owner.listSize, 18, 18);
        context.owner.refreshNav();
    }
}

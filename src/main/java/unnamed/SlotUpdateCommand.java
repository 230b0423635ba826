/*
 * Action that sends a board's remaining count, a fixed 1 and this command's slot, then refreshes
 * the context.
 */
package unnamed;

final class SlotUpdateCommand implements Action {

    private SelectTask context;
    private final int slot;

    SlotUpdateCommand(SelectTask ntask, int i) {
        context = ntask;
        slot = i;
    }

    public final void perform() {
        // A negative remaining count sends nothing and skips the refresh.
        if ((context.menu.model).board.remaining < 0) {
            return;
        }
        PacketWriter.getInstance().sendSlotByte((context.menu.model).board.remaining, 1, slot);
        GameContext.refresh();
    }
}

/*
 * Sends the selected queued text entry, deletes it and its row, moves the selection up, refreshes
 * the menu, then recomputes the scroll limit and shows a message.
 */
package unnamed;

final class StageUpdater
implements Action {
    StageUpdater(PendingDrainer glistWindow) {
        this.view = glistWindow;
    }

    public final void execute() {
        PendingDrainer pendingDrainer = this.view;
        // This must run before the removals, which use the same selectedIndex.
        PacketWriter.getInstance().sendString2(((TextEntry) pendingDrainer.queue.entries.elementAt(MenuScreen4.selectedIndex)).text);
        pendingDrainer = this.view;
        pendingDrainer.queue.entries.removeElementAt(MenuScreen4.selectedIndex);
        pendingDrainer = this.view;
        pendingDrainer.queue.rows.removeElementAt(MenuScreen4.selectedIndex);
        MenuScreen4.selectedIndex -= 1;
        // Removing index 0 would leave -1, so the selection is clamped back to 0.
        if (MenuScreen4.selectedIndex < 0) {
            MenuScreen4.selectedIndex = 0;
        }
        pendingDrainer = this.view;
        MenuScreen4.refresh(pendingDrainer.queue);
        pendingDrainer = this.view;
        // Example: 5 entries with row height 20 and a view of 132 give 100 - 100 = 0.
        MenuScreen4.maxScroll = pendingDrainer.queue.entries.size() * MenuScreen4.getRowHeight(this.view.queue) - (MenuScreen4.getViewHeight(this.view.queue) - 32);
        if (MenuScreen4.maxScroll < 0) {
            MenuScreen4.maxScroll = 0;
        }
        GameState.showMessage(StringDecoder.decryptString(""));
    }

    private PendingDrainer view;
}

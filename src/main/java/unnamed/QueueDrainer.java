/*
 * Sends the selected item's index as a tagged packet, then removes that item and moves the shared
 * selection back one, clamped at 0.
 */
package unnamed;

final class QueueDrainer implements Action {
    private MenuScreen4 host;

    QueueDrainer(MenuScreen4 menuScreen4) {
        host = menuScreen4;
    }

    public final void execute() {
        PacketWriter.getInstance().writeTagged(null, (byte) 2, ((TextEntry) host.items.elementAt(MenuScreen4.selectedIndex)).index);
        host.items.removeElementAt(MenuScreen4.selectedIndex);
        if (--MenuScreen4.selectedIndex < 0) {
            MenuScreen4.selectedIndex = 0;
        }
    }
}

/*
 * When the panel is busy and BotFlags.locked is clear, clears the busy flag, makes the up and
 * right buttons the top and middle layers and resets the scroller; otherwise starts the overlay.
 */
package unnamed;

final class ConnectionCloser implements Task {

    private ItemListPanel connection;

    ConnectionCloser(ItemListPanel connection) {
        this.connection = connection;
    }

    public final void execute() {
        if (ItemListPanel.isBusy(connection) && !BotFlags.locked) {
            ItemListPanel.setBusy(connection, false);
            connection.topLayer = connection.upButton;
            connection.midLayer = connection.rightButton;
            connection.scroller.reset();
        } else {
            connection.overlay.start2();
        }
    }
}

package unnamed;

final class ConnectionCloser implements Task {

    private ItemListPanel connection;

    ConnectionCloser(ItemListPanel connection) {
        this.connection = connection;
    }

    public final void execute() {
        if (ItemListPanel.isExpanded(connection) && !GameContext.locked) {
            ItemListPanel.setExpanded(connection, false);
            connection.primaryButton = connection.upButton;
            connection.secondaryButton = connection.rightButton;
            connection.scroller.perform();
        } else {
            connection.overlay.perform();
        }
    }
}

package unnamed;

/**
 * Sends a command and updates the session's controls.
 */
final class ControlUpdater implements Action {
    private Session target;

    ControlUpdater(final Session session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().sendCommand(0x92 ^ 0x90);
        this.target.controls.handler.update();
    }
}

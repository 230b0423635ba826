package unnamed;

/**
 * Sends a command and updates the session's controls.
 */
final class ControlUpdater implements Action {
    private Constants target;

    ControlUpdater(final Constants session) {
        this.target = session;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().sendCommand(0x92 ^ 0x90);
        this.target.bottomLayer.action.perform();
    }
}

/*
 * Action that sends the stored mode, byte 1 and flag true through the shared PacketWriter, then
 * closes the menu.
 */
package unnamed;

final class SlotCommand implements Action {
    private final short mode;

    SlotCommand(final Constants constants, final short mode) {
        this.mode = mode;
    }

    @Override
    public final void perform() {
        final PacketWriter writer = PacketWriter.getInstance();
        writer.sendShortByteFlag(this.mode, (byte) 1, true);
        GameState.closeMenu();
    }
}

/*
 * Action that sends a packet of type -53 that carries the slot of the record selected in a
 * MenuScreen4 list.
 */
package unnamed;

final class ShortWriteCommand implements Action {

    private MenuScreen4 state;

    ShortWriteCommand(MenuScreen4 warnings) {
        state = warnings;
    }

    public final void perform() {
        PacketWriter gamepacketwriter = PacketWriter.getInstance();
        // Reads the static selected index, so an out-of-range index throws before any packet is
        // built.
        short i = ((RecordInfo) state.items.elementAt(MenuScreen4.selectedIndex)).slot;
        PacketWriter gamepacketwriter1 = gamepacketwriter;
        ByteStreamBuffer totalstreambuffer = new ByteStreamBuffer((byte) -53);
        try {
            totalstreambuffer.getDataOut().writeShort(i);
        } catch (Exception exception) {
            Exception exception1 = exception;
            exception1.printStackTrace();
        }
        // The packet is still sent if writing the short failed.
        gamepacketwriter1.connection.sendPacket(totalstreambuffer);
    }
}

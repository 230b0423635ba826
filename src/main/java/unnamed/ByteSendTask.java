/*
 * Sends the stored short through the shared PacketWriter with a fixed byte flag and a false
 * boolean, then closes the menu.
 */
package unnamed;

final class ByteSendTask
implements Action {
    private final short value;

    ByteSendTask(MessageHandler clamp, short s) {
        this.value = s;
    }

    public final void perform() {
        PacketWriter.getInstance().sendShortByteFlag(this.value, (byte)(193 ^ 192), (130 ^ 130) != 0);
        GameContext.closeMenu();
    }
}

package unnamed;

final class ByteSendTask
implements Action {
    private final short value;

    ByteSendTask(BoundsClamp clamp, short s) {
        this.value = s;
    }

    public final void run() {
        PacketWriter.getInstance().sendCommand(this.value, (byte)(193 ^ 192), (130 ^ 130) != 0);
        GameContext.closeMenu();
    }
}

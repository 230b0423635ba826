/*
 * Deferred key action: stores a key code, a kind and a count, and when performed passes all three
 * to PacketWriter.handleKey.
 */
package unnamed;

final class KeyActionTask implements Action {

    private final byte kind;
    private final int count;
    private GameScreen3 screen;
    private final int keyCode;

    KeyActionTask(GameScreen3 screen, int keyCode, byte kind, int count) {
        this.screen = screen;
        this.keyCode = keyCode;
        this.kind = kind;
        this.count = count;
    }

    @Override
    public final void perform() {
        PacketWriter.getInstance().handleKey(this.keyCode, this.kind, this.count);
    }
}

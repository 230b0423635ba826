package unnamed;

final class ScheduledAction
implements Action {
    final GameScreen3 host;
    private final short[] bytes;
    private final int length;

    ScheduledAction(GameScreen3 host, short[] bytes, int length) {
        this.host = host;
        this.bytes = bytes;
        this.length = length;
    }

    public final void execute() {
        GameState.accel.show(StringDecoder.decryptString(""), new FrameSequenceAction(this, this.bytes, this.length), 0, 25, true);
        // The screen is shown before it is made the active task.
        GameState.activeTask = GameState.accel;
    }
}

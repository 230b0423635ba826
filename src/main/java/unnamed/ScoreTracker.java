/*
 * Keeps a static balance ok and its text form xu, loaded from the record store when the class
 * initialises. execute() resets the fetched state, shows the formatted balance in mode 1, and
 * always makes GameState.accel the active task.
 */
package unnamed;

final class ScoreTracker implements Action {

    private int mode;
    public static long ok = 25000000L;
    public static String xu = StringCodec.decode("");

    public static void capnhat() {
        // Call this after any change to ok so that xu stays in sync.
        xu = String.valueOf(ok);
    }

    static {
        String tmp = RecordStoreHelper.getInstance().readString(StringCodec.decode(""));
        if (tmp != null) {
            try {
                // If the parse fails, the default balance is kept.
                ok = Long.parseLong(tmp);
                capnhat();
            } catch (Exception e) {
            }
        }
    }

    ScoreTracker() {
    }

    public ScoreTracker(int m) {
        mode = m;
    }

    // Groups the value in blocks of three digits, padding inner blocks.
    public static String formatXu(long x) {
        String s = StringCodec.decode("");

        // For 1234567 the loop peels off 567, then 234, and leaves 1 as the unpadded leading
        // block.
        while (x >= 1000L) {
            long d = x % 1000L;
            // The padding is chosen by size, separately for blocks below 10 and below 100.
            s = StringCodec.decode("") + (d < 10L ? StringCodec.decode("") : d < 100L ? StringCodec.decode("") : StringCodec.decode("")) + d + s;
            x /= 1000L;
        }

        s = x + s;
        return s;
    }

    @Override
    public final void execute() {
        Constants.fetchState().reset();

        switch (mode) {
            case 1:
                GameState.accel.show(StringCodec.decode("") + formatXu(ok) + StringCodec.decode(""), new UpdateChecker(), 1, 10, true);
                break;
            default:
        }
        GameState.activeTask = GameState.accel;
    }
}

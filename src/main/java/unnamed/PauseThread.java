/*
 * Gives TargetBot its state through the statics flag, paused and labels, so any instance sees the
 * same values. The target is recomputed by PauseGroup.nearest on every call, so it can change
 * between calls and is null when no actor qualifies.
 */
package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the nearest living actor around the character, a preferred name (SettingsForm3) first.
// Turning it on turns the others off; the * key pauses and resumes it (TargetBot).
public final class PauseThread extends TargetBot {
    public static int flag = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static volatile boolean paused = false;

    public static String label() {
        // flag indexes labels, so it has to stay 0 or 1.
        return StringDecoder.text("") + labels[flag];
    }

    public static boolean handleHotKey(int keyCode) {
        // A fresh instance works, because every accessor it uses goes to statics.
        return new PauseThread().togglePause(keyCode);
    }

    int state() { return flag; }

    void setState(int value) { flag = value; }

    boolean paused() { return paused; }

    void setPaused(boolean value) { paused = value; }

    String[] labels() { return labels; }

    Actor2 target() { return PauseGroup.nearest(GameState.sharedState); }
}

/*
 * Turn-taking target bot whose step, labels and pause flag are static, so every instance shares
 * one state and the accessors pass that state to TargetBot.
 */
package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the actor the player has chosen.
// Turning it on turns the others off; the * key pauses and resumes it (TargetBot).
public final class HotkeyPauseThread extends TargetBot {
    public static int step = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    /**
     * Volatile, so a write made on one thread is seen at once by a thread that polls it.
     */
    public static volatile boolean paused = false;

    public static String buildMessage() {
        return StringDecoder.text("") + labels[step];
    }

    /**
     * A throwaway instance is enough here because the state it works on is static.
     */
    public static boolean handleHotKey(int keyCode) {
        return new HotkeyPauseThread().togglePause(keyCode);
    }

    int state() { return step; }

    void setState(int value) { step = value; }

    boolean paused() { return paused; }

    void setPaused(boolean value) { paused = value; }

    String[] labels() { return labels; }

    Actor2 target() { return GameState.sharedState.target; }
}

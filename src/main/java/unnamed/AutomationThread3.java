/*
 * Every instance, including the throwaway one handleHotKey makes, reads and writes the same static
 * index, paused flag and labels, so the TargetBot accessors below always act on one shared bot.
 * handleHotKey passes the key code to togglePause on such an instance.
 */
package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the actor the player has chosen.
// Turning it on turns the others off; the * key pauses and resumes it (TargetBot).
public final class AutomationThread3 extends TargetBot {
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static volatile boolean paused = false;

    public static String getStatusText() {
        // labels has two entries, so index must stay 0 or 1; the line is a fixed prefix followed
        // by the current label.
        return StringDecoder.text("") + labels[index];
    }

    public static boolean handleHotKey(int keyCode) {
        return new AutomationThread3().togglePause(keyCode);
    }

    int state() { return index; }

    void setState(int value) { index = value; }

    boolean paused() { return paused; }

    void setPaused(boolean value) { paused = value; }

    String[] labels() { return labels; }

    Actor2 target() { return GameState.sharedState.target; }
}

package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the nearest living actor around the character, a preferred name (SettingsForm3) first.
// Turning it on turns the others off; the * key pauses and resumes it.
public final class PauseThread extends Thread implements Action {
    public static int flag = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static volatile boolean paused = false;

    public static String label() {
        return StringDecoder.text("") + labels[flag];
    }

    @Override
    public final void perform() {
        if (++flag >= labels.length) {
            GameScreen3.mode2 = 0;
            flag = 0;
        }
        if (flag == 0) {
            paused = false;
        }
        GameState.sharedState.start2();
        if (flag == 1) {
            PauseGroup.stopOthers(this);
            GameScreen3.mode2 = 3;
            paused = false;
            start();
        }
    }

    public static boolean handleHotKey(int keyCode) {
        if (keyCode != 42) {
            return false;
        }
        paused = !paused;
        PauseGroup.notice(paused);
        return true;
    }

    @Override
    public final void run() {
        while (flag == 1) {
            PauseGroup.whenDead(paused);
            if (!paused && GameState.sharedState.channel.kind != 3) {
                Actor2 target = PauseGroup.nearest(GameState.sharedState);
                if (target != null && target.kind != 3) {
                    PauseGroup.attack(target);
                }
            }
            ThreadUtil.sleep(25L);
        }
    }
}

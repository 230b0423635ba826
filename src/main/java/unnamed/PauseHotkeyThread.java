package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the actor the player has chosen.
// Turning it on turns the others off; the * key pauses and resumes it.
public final class PauseHotkeyThread extends Thread implements Action {
    public static int step = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static volatile boolean paused = false;

    public static String buildTitle() {
        return StringDecoder.text("") + labels[step];
    }

    @Override
    public final void perform() {
        if (++step >= labels.length) {
            GameScreen3.mode2 = 0;
            step = 0;
        }
        if (step == 0) {
            paused = false;
        }
        GameState.sharedState.start2();
        if (step == 1) {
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
        while (step == 1) {
            PauseGroup.whenDead(paused);
            if (!paused && GameState.sharedState.channel.kind != 3) {
                Actor2 target = GameState.sharedState.target;
                if (target != null && target.kind != 3) {
                    PauseGroup.attack(target);
                }
            }
            ThreadUtil.sleep(25L);
        }
    }
}

package unnamed;

// A target bot of the group that takes turns (PauseGroup): while it is on it attacks the actor the player has chosen.
// Turning it on turns the others off; the * key pauses and resumes it.
public final class AutomationThread3 extends Thread implements Action {
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    public static volatile boolean paused = false;

    public static String getStatusText() {
        return StringDecoder.text("") + labels[index];
    }

    @Override
    public final void perform() {
        if (++index >= labels.length) {
            GameScreen3.mode2 = 0;
            index = 0;
        }
        if (index == 0) {
            paused = false;
        }
        GameState.sharedState.start2();
        if (index == 1) {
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
        while (index == 1) {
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

package unnamed;

// What the six target bots of the group that takes turns (PauseGroup) do alike: AutoAttackTask, AutomationThread3,
// HotkeyPauseThread, PauseHotkeyThread, PauseThread, PauseThread2. Each keeps its own static state, labels and
// paused fields (its callers read them under its own names) and hands them on through the hooks below.
abstract class TargetBot extends Thread implements Action {

    // The bot's static state field: 1 while it is on.
    abstract int state();

    abstract void setState(int value);

    // The bot's static paused field.
    abstract boolean paused();

    abstract void setPaused(boolean value);

    // The bot's static labels (off, on).
    abstract String[] labels();

    // The actor it attacks in this round; null when there is none.
    abstract Actor2 target();

    // Turning it on turns the others off.
    @Override
    public final void perform() {
        setState(state() + 1);
        if (state() >= labels().length) {
            GameScreen3.mode2 = 0;
            setState(0);
        }
        if (state() == 0) {
            setPaused(false);
        }
        GameState.sharedState.start2();
        if (state() == 1) {
            PauseGroup.stopOthers(this);
            GameScreen3.mode2 = 3;
            setPaused(false);
            start();
        }
    }

    // The * key pauses and resumes it.
    final boolean togglePause(int keyCode) {
        if (keyCode != 42) {
            return false;
        }
        setPaused(!paused());
        PauseGroup.notice(paused());
        return true;
    }

    @Override
    public final void run() {
        while (state() == 1) {
            PauseGroup.whenDead(paused());
            if (!paused() && GameState.sharedState.channel.kind != 3) {
                Actor2 target = target();
                if (target != null && target.kind != 3) {
                    PauseGroup.attack(target);
                }
            }
            ThreadUtil.sleep(25L);
        }
    }
}

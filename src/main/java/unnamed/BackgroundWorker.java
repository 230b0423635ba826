/*
 * Holds a shared static index into a two-entry label array and drives a worker thread from it.
 * execute steps the index (wrapping to 0), sets the menu's selected index to 3, and starts the
 * thread on the step into 1. run loops while the index is nonzero, waiting in 2-second steps while
 * the channel level is below 28. Otherwise it looks for a queued SkillInfo with skillId 0, sending
 * a request first when none is queued, and sends that entry's skillCode through PacketWriter. It
 * ends by resetting the index to 0 once the channel tick falls below 15 on a matching channel
 * name.
 */
package unnamed;

/**
 * Background worker thread that cycles through its labels and, while active,
 * dispatches pending skill entries from the event queue.
 */
public final class BackgroundWorker extends Thread implements Task {

    /**
     * Shared by execute, currentLabel and run; 0 means idle, and run's loop stops once it returns
     * to 0.
     */
    public static int index = 0;

    public static String[] labels = {
        GoodLuckForm.DECRYPT(""),
        GoodLuckForm.DECRYPT("")
    };

    public static String currentLabel() {
        // Prefixes labels[index] with a fixed text, so the result follows the current index.
        return (new StringBuffer(GoodLuckForm.DECRYPT("")))
            .append(labels[index]).toString();
    }

    /** Advances to the next label and starts the thread when the first one is reached. */
    @Override
    public final void execute() {
        index++;
        // With two labels, successive calls move index 0 → 1 → 0.
        if (index >= labels.length) index = 0;
        GameState.menu.selectedIndex = 3;

        // Only the step into index 1 starts the thread.
        if (index == 1) start();
    }

    public static void dispatchPending() {
        SkillInfo si = null;
        // Takes the first entry with skillId 0 in queue order and ignores later matches; with no
        // match nothing is sent.
        for (int i = 0; i < CharacterSprite.eventQueue.size(); i++) {
            SkillInfo t = (SkillInfo) CharacterSprite.eventQueue.elementAt(i);
            if (t.skillId == 0) { si = t; break; }
        }
        if (si == null) return;
        PacketWriter.getInstance()
            .sendSelect((int) si.skillCode);
    }

    /**
     * Same scan as dispatchPending, but it skips null entries and only reports whether a match
     * exists.
     */
    private boolean hasFreeSkill() {
        boolean found = false;
        for (int i = 0; i < CharacterSprite.eventQueue.size(); i++) {
            SkillInfo t = (SkillInfo) CharacterSprite.eventQueue.elementAt(i);
            if (t != null && t.skillId == 0) { found = true; break; }
        }
        return found;
    }

    @Override
    public final void run() {
        while (index != 0 && index < labels.length) {
            // wait until the level is high enough
            if (GameState.sharedState.channel.level < 28) {
                try { Thread.sleep(2000L); } catch (Exception e) {}
                continue;
            }

            switch (index) {
                case 1:
                    // With no free entry, a tick above 15 and a matching channel name, it sends
                    // request 0 and waits 500 ms for the queue to fill before dispatching.
                    // Example: tick 20 and an empty queue, so the request is sent.
                    if (!hasFreeSkill()
                        && GameState.sharedState.channel.tick > 15
                        && GameState.sharedState.channel.getName().equals(GoodLuckForm.DECRYPT(""))) {
                        PacketWriter.getInstance().sendRequest(0);
                        ThreadUtil.sleep(500L);
                        dispatchPending();
                    }
                    // Dispatches when an entry was already queued or arrived after the request
                    // above.
                    if (hasFreeSkill() && GameState.sharedState.channel.getName().equals(GoodLuckForm.DECRYPT(""))) {
                        dispatchPending();
                    }
                    // A tick below 15 shows a message, resets index to 0 and ends the thread; a
                    // tick of exactly 15 neither requests nor stops.
                    if (GameState.sharedState.channel.tick < 15
                        && GameState.sharedState.channel.getName().equals(GoodLuckForm.DECRYPT(""))) {
                        GameScreen3.showMessage(GameState.sharedState.channel, GoodLuckForm.DECRYPT(""), 100);
                        index = 0;
                        return;
                    }
                    // Paces each pass of the loop at about 2 seconds.
                    try { Thread.sleep(2000L); } catch (Exception e) {}
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Holds a poller's static settings (texts, delay, flag) and a two-entry choice; perform advances
 * index with wrap-around and derives enabled from it.
 */
package unnamed;

// A poller of the upgrade panel, started from a notice (the panel's actions clear label and message and hand it
// to GameState.notify); NetThread waits delayMs between its requests. Choosing it moves index on.
public final class PollingWorker3 implements Action {
    public static String label = StringDecoder.text("");
    public static String message = StringDecoder.text("");
    public static long delayMs = 300L;
    public static boolean enabled = false;
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};
    final Object owner;

    PollingWorker3(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void perform() {
        if (++index >= labels.length) {
            index = 0;
        }
        // enabled is recomputed from index rather than flipped, so the flag and the shown label
        // always agree after a perform.
        enabled = index == 1;
    }
}

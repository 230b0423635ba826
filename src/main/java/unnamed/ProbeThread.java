/*
 * Static two-state toggle shared by all instances: perform advances stepIndex with wrap-around and
 * currentLabel joins a decoded prefix with labels[stepIndex].
 */
package unnamed;

// A toggle of menu 6 and of the auto-start set (flag 2); its label shows whether it is on. What it does while on is not in the code.
public final class ProbeThread implements Action {
    public static int stepIndex = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    public static String currentLabel() {
        // labels[stepIndex] stays in range because perform resets the index to 0 once it reaches
        // labels.length.
        return StringDecoder.text("") + labels[stepIndex];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        if (++stepIndex >= labels.length) {
            stepIndex = 0;
        }
    }
}

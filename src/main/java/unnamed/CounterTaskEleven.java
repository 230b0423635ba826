/*
 * Cycles a two-state toggle whose static state is shared by every instance.
 */
package unnamed;

// A toggle of menu 6 that the auto-start set always turns on and off; its label shows whether it is on. What it does while on is not in the code.
public final class CounterTaskEleven implements Action {
    public static int state = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    public static String getLabel() {
        // The label is built from a fixed prefix and the label for the current state.
        return StringDecoder.text("") + labels[state];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        // The pre-increment wraps the state: from 1 it becomes 2, which equals labels.length, so
        // it resets to 0.
        if (++state >= labels.length) {
            state = 0;
        }
    }
}

/*
 * step is static, so every instance shares one state. getLabel() prints a decoded prefix before
 * that state's label. With two labels, perform() alternates step between 0 and 1.
 */
package unnamed;

// A toggle of menu 6 and of the auto-start set (flag 3); its label shows whether it is on. What it does while on is not in the code.
public final class MapSyncThread implements Action {
    public static int step = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    public static String getLabel() {
        return StringDecoder.text("") + labels[step];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        // Pre-increment and then wrap: from step 1 it becomes 2, which is at least 2, so it goes
        // back to 0.
        if (++step >= labels.length) {
            step = 0;
        }
    }
}

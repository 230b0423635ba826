/*
 * getLabel joins a fixed prefix with labels[index]. perform steps index through 0, 1, 0, so the
 * row's text follows the state it last moved to.
 */
package unnamed;

// A toggle of menu 3; its label shows whether it is on. What it does while on is not in the code.
public final class ExtraTask implements Action {
    public static int index = 0;
    public static String[] labels = {StringDecoder.text(""), StringDecoder.text("")};

    public static String getLabel() {
        return StringDecoder.text("") + labels[index];
    }

    // Moves to the next state; choosing the row again turns it off.
    @Override
    public final void perform() {
        if (++index >= labels.length) {
            index = 0;
        }
    }
}
